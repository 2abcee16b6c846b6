/*
 * Carries one contracheque record for transfer as XML through JAXB and through Java serialization:
 * text fields such as matricula and cpfServidor, integer codes and period values, a Long date and
 * a list of WSLancamento entries. Every property is a private field behind a public getter and
 * setter with no checks. The class does not override toString; toLog builds the full text instead
 * and prints each entry through WSLancamento.toString.
 */
package br.com.bellavex.sac.webservice.entidades;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Classe transportadora do contracheque do servidor.
 */
@XmlRootElement
public class WSContracheque implements Serializable {

    /**
     * Keep this constant unchanged while previously serialized instances of this class must remain
     * readable.
     */
    private static final long serialVersionUID = -2593698910990841586L;

    private Integer codigo;
    private String matricula,
            descVinculo,
            descDepto,
            descCargo,
            descSecao,
            pisPasep,
            cpfServidor;

    /**
     * Wrapper Integers that stay null until set; no range check happens here, so ano, mes and
     * tipoInclusao hold any value a caller supplies.
     */
    private Integer codCargo,
            codDepto,
            codSecao,
            ano,
            mes,
            tipoInclusao;
    /**
     * Held as a raw Long with no conversion; toLog prints the number itself.
     */
    private Long dataAdmissao;

    /**
     * Starts as an empty list, so getLancamentos returns null only after setLancamentos has been
     * given null.
     */
    private List<WSLancamento> lancamentos = new ArrayList<WSLancamento>();

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getMatricula() {
        return matricula;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public String getDescVinculo() {
        return descVinculo;
    }

    public void setDescVinculo(String descVinculo) {
        this.descVinculo = descVinculo;
    }

    public String getDescDepto() {
        return descDepto;
    }

    public void setDescDepto(String descDepto) {
        this.descDepto = descDepto;
    }

    public String getDescCargo() {
        return descCargo;
    }

    public void setDescCargo(String descCargo) {
        this.descCargo = descCargo;
    }

    public String getDescSecao() {
        return descSecao;
    }

    public void setDescSecao(String descSecao) {
        this.descSecao = descSecao;
    }

    public Integer getCodCargo() {
        return codCargo;
    }

    public void setCodCargo(Integer codCargo) {
        this.codCargo = codCargo;
    }

    public Integer getCodDepto() {
        return codDepto;
    }

    public void setCodDepto(Integer codDepto) {
        this.codDepto = codDepto;
    }

    public Integer getCodSecao() {
        return codSecao;
    }

    public void setCodSecao(Integer codSecao) {
        this.codSecao = codSecao;
    }

    public String getPisPasep() {
        return pisPasep;
    }

    public void setPisPasep(String pisPasep) {
        this.pisPasep = pisPasep;
    }

    public Long getDataAdmissao() {
        return dataAdmissao;
    }

    public void setDataAdmissao(Long dataAdmissao) {
        this.dataAdmissao = dataAdmissao;
    }

    public Integer getAno() {
        return ano;
    }

    public void setAno(Integer ano) {
        this.ano = ano;
    }

    public Integer getMes() {
        return mes;
    }

    public void setMes(Integer mes) {
        this.mes = mes;
    }

    public Integer getTipoInclusao() {
		return tipoInclusao;
	}

	public void setTipoInclusao(Integer tipoInclusao) {
		this.tipoInclusao = tipoInclusao;
	}

	public String getCpfServidor() {
		return cpfServidor;
	}

	public void setCpfServidor(String cpfServidor) {
		this.cpfServidor = cpfServidor;
	}

	/**
	 * Returns the live list rather than a copy, so entries added through it become part of this
	 * object's serialized and logged contents.
	 */
	public List<WSLancamento> getLancamentos() {
        return lancamentos;
    }

    public void setLancamentos(List<WSLancamento> lancamentos) {
        this.lancamentos = lancamentos;
    }

    /**
     * Not an override of toString, so string concatenation or String.valueOf on this object still
     * yields Object's class-name-and-hash text, and toLog must be called explicitly. Unset fields
     * print as null.
     */
    public String toLog() {
    	StringBuilder builder = new StringBuilder();
    	builder.append("WSContracheque [codigo=");
    	builder.append(codigo);
    	builder.append(", matricula=");
    	builder.append(matricula);
    	builder.append(", descVinculo=");
    	builder.append(descVinculo);
    	builder.append(", descDepto=");
    	builder.append(descDepto);
    	builder.append(", descCargo=");
    	builder.append(descCargo);
    	builder.append(", descSecao=");
    	builder.append(descSecao);
    	builder.append(", codCargo=");
    	builder.append(codCargo);
    	builder.append(", codDepto=");
    	builder.append(codDepto);
    	builder.append(", codSecao=");
    	builder.append(codSecao);
    	builder.append(", pisPasep=");
    	builder.append(pisPasep);
    	builder.append(", dataAdmissao=");
    	builder.append(dataAdmissao);
    	builder.append(", ano=");
    	builder.append(ano);
    	builder.append(", mes=");
    	builder.append(mes);
    	builder.append(", tipoInclusao=");
    	builder.append(tipoInclusao);
    	builder.append(", cpfServidor=");
    	builder.append(cpfServidor);
    	builder.append(", lancamentos=");
    	// Uses the list's toString, which wraps each WSLancamento's own text in brackets, giving
    	// for example [WSLancamento [codEvento=10, ...]], or [] for an empty list.
    	builder.append(lancamentos);
    	builder.append("]");
    	return builder.toString();
	}
    
}
