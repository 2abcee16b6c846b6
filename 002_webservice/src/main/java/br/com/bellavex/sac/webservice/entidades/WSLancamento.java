/*
 * Holds one WSLancamento line: an event code and description, horas and referencia as text, two
 * decimal amounts and a Boolean flag, all exposed to JAXB and Java serialization through plain
 * accessors. toString supplies the text used when a WSContracheque logs its entries.
 */
package br.com.bellavex.sac.webservice.entidades;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Lançamentos do contracheque do servidor, define eventos, horas, referências e
 * valores.
 */
@XmlRootElement
public class WSLancamento implements Serializable {

	private static final long serialVersionUID = -3655790377320438745L;
	
	private Integer codEvento;
	/**
	 * Kept as text, so no numeric parsing or formatting happens in this class.
	 */
	private String horas, referencia, descEvento;
	/**
	 * Both amounts start at BigDecimal.ZERO, so a line with only one side set still reports zero,
	 * not null, for the other.
	 */
	private BigDecimal valorProvento = BigDecimal.ZERO;
	private BigDecimal valorDesconto = BigDecimal.ZERO;
	/**
	 * A Boolean wrapper with no default: it can be true, false or null, and unboxing it while null
	 * throws a NullPointerException.
	 */
	private Boolean incCalcPrev;

	public Integer getCodEvento() {
		return codEvento;
	}

	public void setCodEvento(Integer codEvento) {
		this.codEvento = codEvento;
	}

	public String getHoras() {
		return horas;
	}

	public void setHoras(String horas) {
		this.horas = horas;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public String getDescEvento() {
		return descEvento;
	}

	public void setDescEvento(String descEvento) {
		this.descEvento = descEvento;
	}

	public BigDecimal getValorProvento() {
		return valorProvento;
	}

	public void setValorProvento(BigDecimal valorProvento) {
		this.valorProvento = valorProvento;
	}

	public BigDecimal getValorDesconto() {
		return valorDesconto;
	}

	public void setValorDesconto(BigDecimal valorDesconto) {
		this.valorDesconto = valorDesconto;
	}

	public Boolean getIncCalcPrev() {
		return incCalcPrev;
	}

	public void setIncCalcPrev(Boolean incCalcPrev) {
		this.incCalcPrev = incCalcPrev;
	}

	/**
	 * Prints every field as name=value. For example, codEvento 10 with valorProvento set to new
	 * BigDecimal("150.00") gives WSLancamento [codEvento=10, ..., valorProvento=150.00,
	 * valorDesconto=0, ...].
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("WSLancamento [codEvento=");
		builder.append(codEvento);
		builder.append(", horas=");
		builder.append(horas);
		builder.append(", referencia=");
		builder.append(referencia);
		builder.append(", descEvento=");
		builder.append(descEvento);
		builder.append(", valorProvento=");
		builder.append(valorProvento);
		builder.append(", valorDesconto=");
		builder.append(valorDesconto);
		builder.append(", incCalcPrev=");
		builder.append(incCalcPrev);
		builder.append("]");
		return builder.toString();
	}
	
}
