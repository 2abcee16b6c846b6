/*
 * Holds one installment as a serializable bean that JAXB can marshal as an XML root element. Each
 * field is reached only through a plain getter and setter pair, with no checks or derived values.
 * Dates are kept as Long values and amounts as BigDecimal. Every amount starts at zero, while the
 * other fields start as null. toString dumps all of it for logging.
 */
package br.com.bellavex.sac.webservice.entidades;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class WSParcelaTLLF implements Serializable {

	/**
	 * Fixed so Java serialization does not compute an ID from the class shape; changing it makes
	 * instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = -4591449796716177512L;

	private Integer codigo;
	private String	numGuia;
	private Integer	numParcela;
	/**
	 * Boolean wrapper, so it has three states: null until set, then true or false.
	 */
	private Boolean	unica;
	/**
	 * Stays null until set; no unit or range is enforced here.
	 */
	private Long	dtVencimento;
	private String	numCodigoBarras;
	private String	codigoBarras;
	private String	p2Nome;

	/**
	 * Amounts default to BigDecimal.ZERO, so an unfilled amount prints and marshals as 0 rather
	 * than being absent. The setters do not guard against null, so passing null replaces the zero.
	 */
	private BigDecimal vlrTributo	= BigDecimal.ZERO;
	private BigDecimal vlrTributo1	= BigDecimal.ZERO;
	private BigDecimal vlrTributo2	= BigDecimal.ZERO;
	private BigDecimal vlrTributo3	= BigDecimal.ZERO;
	private BigDecimal vlrTributo4	= BigDecimal.ZERO;
	private BigDecimal vlrTributo5	= BigDecimal.ZERO;

	private BigDecimal vlrJuros		= BigDecimal.ZERO;
	private BigDecimal vlrMulta		= BigDecimal.ZERO;
	private BigDecimal vlrCorrecao	= BigDecimal.ZERO;
	private BigDecimal vlrDesconto	= BigDecimal.ZERO;
	/**
	 * Stored on its own and not computed from the tax, interest, fine, correction or discount
	 * fields, so whoever fills the object keeps them consistent.
	 */
	private BigDecimal vlrTotalParcela = BigDecimal.ZERO;

	/**
	 * Unlike the amounts, these wrappers start as null, so an unset payment date or point stays
	 * distinguishable from zero.
	 */
	private Long dtPagamento;
	private Integer pontoPagamento;
	private Long dtEmissao;
	private BigDecimal vlrPago	= BigDecimal.ZERO;
	
	
	/**
	 * With JAXB's default access type, these public getter and setter pairs define the XML
	 * elements, so renaming one renames the element. Getters return the stored reference, which is
	 * harmless for the immutable Integer, Long, String and BigDecimal types.
	 */
	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	public String getNumGuia() {
		return numGuia;
	}

	public void setNumGuia(String numGuia) {
		this.numGuia = numGuia;
	}

	public Integer getNumParcela() {
		return numParcela;
	}

	public void setNumParcela(Integer numParcela) {
		this.numParcela = numParcela;
	}

	public Boolean getUnica() {
		return unica;
	}

	public void setUnica(Boolean unica) {
		this.unica = unica;
	}

	public Long getDtVencimento() {
		return dtVencimento;
	}

	public void setDtVencimento(Long dtVencimento) {
		this.dtVencimento = dtVencimento;
	}

	public String getNumCodigoBarras() {
		return numCodigoBarras;
	}

	public void setNumCodigoBarras(String numCodigoBarras) {
		this.numCodigoBarras = numCodigoBarras;
	}

	public String getCodigoBarras() {
		return codigoBarras;
	}

	public void setCodigoBarras(String codigoBarras) {
		this.codigoBarras = codigoBarras;
	}

	public String getP2Nome() {
		return p2Nome;
	}

	public void setP2Nome(String p2Nome) {
		this.p2Nome = p2Nome;
	}

	public BigDecimal getVlrTributo() {
		return vlrTributo;
	}

	public void setVlrTributo(BigDecimal vlrTributo) {
		this.vlrTributo = vlrTributo;
	}

	public BigDecimal getVlrTributo1() {
		return vlrTributo1;
	}

	public void setVlrTributo1(BigDecimal vlrTributo1) {
		this.vlrTributo1 = vlrTributo1;
	}

	public BigDecimal getVlrTributo2() {
		return vlrTributo2;
	}

	public void setVlrTributo2(BigDecimal vlrTributo2) {
		this.vlrTributo2 = vlrTributo2;
	}

	public BigDecimal getVlrTributo3() {
		return vlrTributo3;
	}

	public void setVlrTributo3(BigDecimal vlrTributo3) {
		this.vlrTributo3 = vlrTributo3;
	}

	public BigDecimal getVlrTributo4() {
		return vlrTributo4;
	}

	public void setVlrTributo4(BigDecimal vlrTributo4) {
		this.vlrTributo4 = vlrTributo4;
	}

	public BigDecimal getVlrTributo5() {
		return vlrTributo5;
	}

	public void setVlrTributo5(BigDecimal vlrTributo5) {
		this.vlrTributo5 = vlrTributo5;
	}

	public BigDecimal getVlrJuros() {
		return vlrJuros;
	}

	public void setVlrJuros(BigDecimal vlrJuros) {
		this.vlrJuros = vlrJuros;
	}

	public BigDecimal getVlrMulta() {
		return vlrMulta;
	}

	public void setVlrMulta(BigDecimal vlrMulta) {
		this.vlrMulta = vlrMulta;
	}

	public BigDecimal getVlrCorrecao() {
		return vlrCorrecao;
	}

	public void setVlrCorrecao(BigDecimal vlrCorrecao) {
		this.vlrCorrecao = vlrCorrecao;
	}

	public BigDecimal getVlrDesconto() {
		return vlrDesconto;
	}

	public void setVlrDesconto(BigDecimal vlrDesconto) {
		this.vlrDesconto = vlrDesconto;
	}

	public BigDecimal getVlrTotalParcela() {
		return vlrTotalParcela;
	}

	public void setVlrTotalParcela(BigDecimal vlrTotalParcela) {
		this.vlrTotalParcela = vlrTotalParcela;
	}

	public Long getDtPagamento() {
		return dtPagamento;
	}

	public void setDtPagamento(Long dtPagamento) {
		this.dtPagamento = dtPagamento;
	}

	public Integer getPontoPagamento() {
		return pontoPagamento;
	}

	public void setPontoPagamento(Integer pontoPagamento) {
		this.pontoPagamento = pontoPagamento;
	}

	public Long getDtEmissao() {
		return dtEmissao;
	}

	public void setDtEmissao(Long dtEmissao) {
		this.dtEmissao = dtEmissao;
	}

	public BigDecimal getVlrPago() {
		return vlrPago;
	}

	public void setVlrPago(BigDecimal vlrPago) {
		this.vlrPago = vlrPago;
	}

	@Override
	public String toString() {
		// The field text is joined with + into one String before it reaches the StringBuilder,
		// which only appends the closing bracket. Null fields print as "null", and BigDecimal.ZERO
		// prints as "0".
		return new StringBuilder("WSParcelaTLLF ["
				+ "codigo="			+ codigo
				+ ", numGuia="		+ numGuia
				+ ", numParcela="	+ numParcela
				+ ", unica="		+ unica
				+ ", dtVencimento="	+ dtVencimento
				+ ", numCodigoBarras=" + numCodigoBarras
				+ ", codigoBarras="	+ codigoBarras
				+ ", p2Nome="		+ p2Nome
				
				+ ", vlrTributo="	+ vlrTributo
				+ ", vlrTributo1="	+ vlrTributo1
				+ ", vlrTributo2="	+ vlrTributo2
				+ ", vlrTributo3="	+ vlrTributo3
				+ ", vlrTributo4="	+ vlrTributo4
				+ ", vlrTributo5="	+ vlrTributo5
				
				+ ", vlrJuros="		+ vlrJuros
				+ ", vlrMulta="		+ vlrMulta
				+ ", vlrCorrecao="	+ vlrCorrecao
				+ ", vlrDesconto="	+ vlrDesconto
				
				+ ", vlrTotalParcela="	+ vlrTotalParcela
				+ ", dtPagamento="	+ dtPagamento
				+ ", pontoPagamento="	+ pontoPagamento
				+ ", dtEmissao="	+ dtEmissao
				+ ", vlrPago="		+ vlrPago
		).append("]").toString();
	}
	
	
}
