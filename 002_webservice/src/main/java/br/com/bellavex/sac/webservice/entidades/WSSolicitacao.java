/*
 * Carries one request record as a serializable bean that JAXB can marshal as an XML root element.
 * It holds identifiers, the requester's name and document number, request and reply dates as Long
 * values, type, purpose, request and dispatch texts, a numeric state and a Boolean decision. No
 * field has an initializer, so every value is null until its setter runs.
 */
package br.com.bellavex.sac.webservice.entidades;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class WSSolicitacao implements Serializable {

	/**
	 * Fixed so serialized instances stay readable only while this value is unchanged.
	 */
	private static final long serialVersionUID = 3241476511103695530L;

	private Integer codigo;
	private String	numero;
	private String nome;
	private String cpfCnpj;
	private Long dataSolicitacao;
	private Long dataResposta;
	private String tipo;
	private String finalidade;
	private String textoSolicitacao;
	private String textoDespacho;
	/**
	 * A plain Integer with no mapping of its values in this class. The Boolean below is null until
	 * set, which is distinct from false.
	 */
	private Integer estadoSolicitacao;
	private Boolean deferido;
	
	/**
	 * Public getter and setter pairs are what JAXB's default access type maps to XML elements.
	 */
	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCpfCnpj() {
		return cpfCnpj;
	}

	public void setCpfCnpj(String cpfCnpj) {
		this.cpfCnpj = cpfCnpj;
	}

	public Long getDataSolicitacao() {
		return dataSolicitacao;
	}

	public void setDataSolicitacao(Long dataSolicitacao) {
		this.dataSolicitacao = dataSolicitacao;
	}

	public Long getDataResposta() {
		return dataResposta;
	}

	public void setDataResposta(Long dataResposta) {
		this.dataResposta = dataResposta;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getFinalidade() {
		return finalidade;
	}

	public void setFinalidade(String finalidade) {
		this.finalidade = finalidade;
	}

	public String getTextoSolicitacao() {
		return textoSolicitacao;
	}

	public void setTextoSolicitacao(String textoSolicitacao) {
		this.textoSolicitacao = textoSolicitacao;
	}

	public String getTextoDespacho() {
		return textoDespacho;
	}

	public void setTextoDespacho(String textoDespacho) {
		this.textoDespacho = textoDespacho;
	}

	public Integer getEstadoSolicitacao() {
		return estadoSolicitacao;
	}

	public void setEstadoSolicitacao(Integer estadoSolicitacao) {
		this.estadoSolicitacao = estadoSolicitacao;
	}

	public Boolean getDeferido() {
		return deferido;
	}

	public void setDeferido(Boolean deferido) {
		this.deferido = deferido;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order, including name and document number, with nulls
		// shown as "null".
		return new StringBuilder("WSSolicitacao ["
						+ "codigo="				+ codigo
						+ ", numero="			   + numero
						+ ", nome="				+ nome
						+ ", cpfCnpj="			 + cpfCnpj
						+ ", dataSolicitacao="	 + dataSolicitacao
						+ ", dataResposta="		+ dataResposta
						+ ", tipo="				+ tipo
						+ ", finalidade="		  + finalidade
						+ ", textoSolicitacao="	+ textoSolicitacao
						+ ", textoDespacho="	   + textoDespacho
						+ ", estadoSolicitacao="   + estadoSolicitacao
						+ ", deferido="			+ deferido
						).append("]").toString();
	}

}
