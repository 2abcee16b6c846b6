/*
 * Carries one parcel record with a fuller breakdown than the sibling bean. Besides totals it holds
 * rates, original amounts, per-component discount percentages and values, status codes, settlement
 * data and a set of Integer fields. JAXB maps it to an XML root element and Java serialization can
 * copy it, both going through the getter/setter pairs. Nothing here derives, validates or links
 * values: every rate, percentage, original amount and total is set and read separately. Amounts
 * default to BigDecimal.ZERO and all other fields default to null.
 */
package br.com.bellavex.sac.webservice.entidades;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Element names come from the getter/setter property names, so renaming a pair such as
 * getNumCoridoBarras/setNumCoridoBarras changes the XML the service produces and accepts. Elements
 * missing from an input leave the field at its initializer, either zero or null.
 */
@XmlRootElement
public class WSParcelaIPTU implements Serializable {

    /**
     * Fixed so serialized copies stay readable after compatible field changes. Every field type
     * here (Integer, String, Long, Boolean, BigDecimal) is itself Serializable, so default
     * serialization covers the whole object.
     */
    private static final long serialVersionUID = -1654412868480131386L;

    private Integer codigo;
    private Integer pontoPagamento;
    private Integer numParcela;
    /**
     * estado and estadoAnt are separate Integer values. No method copies one into the other, so
     * keeping a previous value in estadoAnt is up to whoever calls the setters.
     */
    private Integer estado;
    private Integer estadoAnt;
    private String numGuia;
    /**
     * Each rate sits next to an amount, but neither is computed from the other. Setting txJuros to
     * 2 leaves vlrJuros at 0 until setVlrJuros is called.
     */
    private BigDecimal txJuros = BigDecimal.ZERO;
    private BigDecimal vlrJuros = BigDecimal.ZERO;
    private BigDecimal txMulta = BigDecimal.ZERO;
    private BigDecimal vlrMulta = BigDecimal.ZERO;
    private BigDecimal txCorrecao = BigDecimal.ZERO;
    private BigDecimal vlrCorrecao = BigDecimal.ZERO;
    /**
     * percDesconto and vlrDesconto are likewise independent, and textoDesconto stays null unless
     * set.
     */
    private BigDecimal percDesconto = BigDecimal.ZERO;
    private BigDecimal vlrDesconto = BigDecimal.ZERO;
    private String textoDesconto;
    private BigDecimal vlrTributo = BigDecimal.ZERO;
    private BigDecimal vlrTributo1 = BigDecimal.ZERO;
    private BigDecimal vlrTributo2 = BigDecimal.ZERO;
    private BigDecimal vlrTributo3 = BigDecimal.ZERO;
    private BigDecimal vlrTributo4 = BigDecimal.ZERO;
    private BigDecimal vlrTributo5 = BigDecimal.ZERO;
    private BigDecimal vlrExpediente = BigDecimal.ZERO;
    /**
     * Not summed from the tribute, expediente, interest, fine, correction or discount fields. It
     * returns exactly what the last setter call stored.
     */
    private BigDecimal vlrTotalParcela = BigDecimal.ZERO;
    /**
     * All date fields are plain Long values with no conversion here, and they stay null until set.
     */
    private Long dtVencimento;
    private Long dtCredito;
    private String numCoridoBarras;
    private String codigoBarras;
    private BigDecimal vlrPago = BigDecimal.ZERO;
    private Long dtBaixa;
    private Long dtEmissao;
    private Long dtPagamento;
    /**
     * A Boolean wrapper that is null until set; unboxing it in a condition would throw
     * NullPointerException.
     */
    private Boolean unica;
    private Integer codUsuarioBaixa;
    /**
     * Defaults to zero like the other amounts, so an instance built from XML without this element
     * reports 0 rather than null.
     */
    private BigDecimal vlrTaxaReemissao = BigDecimal.ZERO;
    private BigDecimal vlrAntigosMCJ = BigDecimal.ZERO;
    /**
     * These Integer fields have no default, unlike the amounts, so they are null until a setter
     * runs. Nothing in this class reads them or relates them to other fields.
     */
    private Integer iv;
    private Integer iv1;
    private Integer iv2;
    private Integer iv3;
    private Integer iv4;
    private Integer iv5;
    private Integer ive;
    private Integer ivj;
    private Integer ivm;
    private Integer ivc;
    /**
     * These original amounts sit alongside vlrJuros, vlrMulta and vlrCorrecao with no copying
     * between the two sets. Filling one set leaves the other at its zero default.
     */
    private BigDecimal vlrJurosOriginal = BigDecimal.ZERO;
    private BigDecimal vlrMultaOriginal = BigDecimal.ZERO;
    private BigDecimal vlrCorrecaoOriginal = BigDecimal.ZERO;
    /**
     * Percentages and resulting values are not linked. With vlrJurosOriginal 10 and percDescJuros
     * 50, vlrDescJuros still reads 0, since no method multiplies them.
     */
    private BigDecimal percDescJuros = BigDecimal.ZERO;
    private BigDecimal percDescMulta = BigDecimal.ZERO;
    private BigDecimal percDescCorrecao = BigDecimal.ZERO;
    private BigDecimal vlrDescJuros = BigDecimal.ZERO;
    private BigDecimal vlrDescMulta = BigDecimal.ZERO;
    private BigDecimal vlrDescCorrecao = BigDecimal.ZERO;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public Integer getPontoPagamento() {
        return pontoPagamento;
    }

    public void setPontoPagamento(Integer pontoPagamento) {
        this.pontoPagamento = pontoPagamento;
    }

    public Integer getNumParcela() {
        return numParcela;
    }

    public void setNumParcela(Integer numParcela) {
        this.numParcela = numParcela;
    }

    public Integer getEstado() {
        return estado;
    }

    public void setEstado(Integer estado) {
        this.estado = estado;
    }

    public Integer getEstadoAnt() {
        return estadoAnt;
    }

    public void setEstadoAnt(Integer estadoAnt) {
        this.estadoAnt = estadoAnt;
    }

    public String getNumGuia() {
        return numGuia;
    }

    public void setNumGuia(String numGuia) {
        this.numGuia = numGuia;
    }

    public BigDecimal getTxJuros() {
        return txJuros;
    }

    public void setTxJuros(BigDecimal txJuros) {
        this.txJuros = txJuros;
    }

    public BigDecimal getVlrJuros() {
        return vlrJuros;
    }

    public void setVlrJuros(BigDecimal vlrJuros) {
        this.vlrJuros = vlrJuros;
    }

    public BigDecimal getTxMulta() {
        return txMulta;
    }

    public void setTxMulta(BigDecimal txMulta) {
        this.txMulta = txMulta;
    }

    public BigDecimal getVlrMulta() {
        return vlrMulta;
    }

    public void setVlrMulta(BigDecimal vlrMulta) {
        this.vlrMulta = vlrMulta;
    }

    public BigDecimal getTxCorrecao() {
        return txCorrecao;
    }

    public void setTxCorrecao(BigDecimal txCorrecao) {
        this.txCorrecao = txCorrecao;
    }

    public BigDecimal getVlrCorrecao() {
        return vlrCorrecao;
    }

    public void setVlrCorrecao(BigDecimal vlrCorrecao) {
        this.vlrCorrecao = vlrCorrecao;
    }

    public BigDecimal getPercDesconto() {
        return percDesconto;
    }

    public void setPercDesconto(BigDecimal percDesconto) {
        this.percDesconto = percDesconto;
    }

    public BigDecimal getVlrDesconto() {
        return vlrDesconto;
    }

    public void setVlrDesconto(BigDecimal vlrDesconto) {
        this.vlrDesconto = vlrDesconto;
    }

    public String getTextoDesconto() {
        return textoDesconto;
    }

    public void setTextoDesconto(String textoDesconto) {
        this.textoDesconto = textoDesconto;
    }

    /**
     * Returning the stored reference exposes no mutable state because BigDecimal is immutable; the
     * field changes only through its setter.
     */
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

    public BigDecimal getVlrExpediente() {
        return vlrExpediente;
    }

    public void setVlrExpediente(BigDecimal vlrExpediente) {
        this.vlrExpediente = vlrExpediente;
    }

    public BigDecimal getVlrTotalParcela() {
        return vlrTotalParcela;
    }

    public void setVlrTotalParcela(BigDecimal vlrTotalParcela) {
        this.vlrTotalParcela = vlrTotalParcela;
    }

    public Long getDtVencimento() {
        return dtVencimento;
    }

    public void setDtVencimento(Long dtVencimento) {
        this.dtVencimento = dtVencimento;
    }

    public Long getDtCredito() {
        return dtCredito;
    }

    public void setDtCredito(Long dtCredito) {
        this.dtCredito = dtCredito;
    }

    public String getNumCoridoBarras() {
        return numCoridoBarras;
    }

    public void setNumCoridoBarras(String numCoridoBarras) {
        this.numCoridoBarras = numCoridoBarras;
    }

    public String getCodigoBarras() {
        return codigoBarras;
    }

    public void setCodigoBarras(String codigoBarras) {
        this.codigoBarras = codigoBarras;
    }

    public BigDecimal getVlrPago() {
        return vlrPago;
    }

    public void setVlrPago(BigDecimal vlrPago) {
        this.vlrPago = vlrPago;
    }

    public Long getDtBaixa() {
        return dtBaixa;
    }

    public void setDtBaixa(Long dtBaixa) {
        this.dtBaixa = dtBaixa;
    }

    public Long getDtEmissao() {
        return dtEmissao;
    }

    public void setDtEmissao(Long dtEmissao) {
        this.dtEmissao = dtEmissao;
    }

    public Long getDtPagamento() {
        return dtPagamento;
    }

    public void setDtPagamento(Long dtPagamento) {
        this.dtPagamento = dtPagamento;
    }

    public Boolean getUnica() {
        return unica;
    }

    public void setUnica(Boolean unica) {
        this.unica = unica;
    }

    public Integer getCodUsuarioBaixa() {
        return codUsuarioBaixa;
    }

    public void setCodUsuarioBaixa(Integer codUsuarioBaixa) {
        this.codUsuarioBaixa = codUsuarioBaixa;
    }

    public BigDecimal getVlrTaxaReemissao() {
        return vlrTaxaReemissao;
    }

    public void setVlrTaxaReemissao(BigDecimal vlrTaxaReemissao) {
        this.vlrTaxaReemissao = vlrTaxaReemissao;
    }

    public BigDecimal getVlrAntigosMCJ() {
        return vlrAntigosMCJ;
    }

    public void setVlrAntigosMCJ(BigDecimal vlrAntigosMCJ) {
        this.vlrAntigosMCJ = vlrAntigosMCJ;
    }

    public Integer getIv() {
        return iv;
    }

    public void setIv(Integer iv) {
        this.iv = iv;
    }

    public Integer getIv1() {
        return iv1;
    }

    public void setIv1(Integer iv1) {
        this.iv1 = iv1;
    }

    public Integer getIv2() {
        return iv2;
    }

    public void setIv2(Integer iv2) {
        this.iv2 = iv2;
    }

    public Integer getIv3() {
        return iv3;
    }

    public void setIv3(Integer iv3) {
        this.iv3 = iv3;
    }

    public Integer getIv4() {
        return iv4;
    }

    public void setIv4(Integer iv4) {
        this.iv4 = iv4;
    }

    public Integer getIv5() {
        return iv5;
    }

    public void setIv5(Integer iv5) {
        this.iv5 = iv5;
    }

    public Integer getIve() {
        return ive;
    }

    public void setIve(Integer ive) {
        this.ive = ive;
    }

    public Integer getIvj() {
        return ivj;
    }

    public void setIvj(Integer ivj) {
        this.ivj = ivj;
    }

    public Integer getIvm() {
        return ivm;
    }

    public void setIvm(Integer ivm) {
        this.ivm = ivm;
    }

    public Integer getIvc() {
        return ivc;
    }

    public void setIvc(Integer ivc) {
        this.ivc = ivc;
    }

    /**
     * Returns the zero default until set, or null if a caller stored null.
     */
    public BigDecimal getVlrJurosOriginal() {
        return vlrJurosOriginal;
    }

    public void setVlrJurosOriginal(BigDecimal vlrJurosOriginal) {
        this.vlrJurosOriginal = vlrJurosOriginal;
    }

    public BigDecimal getVlrMultaOriginal() {
        return vlrMultaOriginal;
    }

    public void setVlrMultaOriginal(BigDecimal vlrMultaOriginal) {
        this.vlrMultaOriginal = vlrMultaOriginal;
    }

    public BigDecimal getVlrCorrecaoOriginal() {
        return vlrCorrecaoOriginal;
    }

    public void setVlrCorrecaoOriginal(BigDecimal vlrCorrecaoOriginal) {
        this.vlrCorrecaoOriginal = vlrCorrecaoOriginal;
    }

    public BigDecimal getPercDescJuros() {
        return percDescJuros;
    }

    public void setPercDescJuros(BigDecimal percDescJuros) {
        this.percDescJuros = percDescJuros;
    }

    public BigDecimal getPercDescMulta() {
        return percDescMulta;
    }

    public void setPercDescMulta(BigDecimal percDescMulta) {
        this.percDescMulta = percDescMulta;
    }

    public BigDecimal getPercDescCorrecao() {
        return percDescCorrecao;
    }

    public void setPercDescCorrecao(BigDecimal percDescCorrecao) {
        this.percDescCorrecao = percDescCorrecao;
    }

    public BigDecimal getVlrDescJuros() {
        return vlrDescJuros;
    }

    public void setVlrDescJuros(BigDecimal vlrDescJuros) {
        this.vlrDescJuros = vlrDescJuros;
    }

    public BigDecimal getVlrDescMulta() {
        return vlrDescMulta;
    }

    public void setVlrDescMulta(BigDecimal vlrDescMulta) {
        this.vlrDescMulta = vlrDescMulta;
    }

    public BigDecimal getVlrDescCorrecao() {
        return vlrDescCorrecao;
    }

    /**
     * Accepts null and replaces the zero default with it. Code reading this value back cannot
     * assume non-null after any set call.
     */
    public void setVlrDescCorrecao(BigDecimal vlrDescCorrecao) {
        this.vlrDescCorrecao = vlrDescCorrecao;
    }

    /**
     * Prints every field in declaration order, with nulls shown as "null" and amounts in
     * BigDecimal.toString form, which keeps the stored scale.
     */
    @Override
    public String toString() {
        return "WSParcelaIPTU [codigo=" + codigo + ", pontoPagamento="
                + pontoPagamento + ", numParcela=" + numParcela + ", estado="
                + estado + ", estadoAnt=" + estadoAnt + ", numGuia=" + numGuia
                + ", txJuros=" + txJuros + ", vlrJuros=" + vlrJuros
                + ", txMulta=" + txMulta + ", vlrMulta=" + vlrMulta
                + ", txCorrecao=" + txCorrecao + ", vlrCorrecao=" + vlrCorrecao
                + ", percDesconto=" + percDesconto + ", vlrDesconto="
                + vlrDesconto + ", textoDesconto=" + textoDesconto
                + ", vlrTributo=" + vlrTributo + ", vlrTributo1=" + vlrTributo1
                + ", vlrTributo2=" + vlrTributo2 + ", vlrTributo3="
                + vlrTributo3 + ", vlrTributo4=" + vlrTributo4
                + ", vlrTributo5=" + vlrTributo5 + ", vlrExpediente="
                + vlrExpediente + ", vlrTotalParcela=" + vlrTotalParcela
                + ", dtVencimento=" + dtVencimento + ", dtCredito=" + dtCredito
                + ", numCoridoBarras=" + numCoridoBarras + ", codigoBarras="
                + codigoBarras + ", vlrPago=" + vlrPago + ", dtBaixa="
                + dtBaixa + ", dtEmissao=" + dtEmissao + ", dtPagamento="
                + dtPagamento + ", unica=" + unica + ", codUsuarioBaixa="
                + codUsuarioBaixa + ", vlrTaxaReemissao=" + vlrTaxaReemissao
                + ", vlrAntigosMCJ=" + vlrAntigosMCJ + ", iv=" + iv + ", iv1="
                + iv1 + ", iv2=" + iv2 + ", iv3=" + iv3 + ", iv4=" + iv4
                + ", iv5=" + iv5 + ", ive=" + ive + ", ivj=" + ivj + ", ivm="
                + ivm + ", ivc=" + ivc + ", vlrJurosOriginal="
                + vlrJurosOriginal + ", vlrMultaOriginal=" + vlrMultaOriginal
                + ", vlrCorrecaoOriginal=" + vlrCorrecaoOriginal
                + ", percDescJuros=" + percDescJuros + ", percDescMulta="
                + percDescMulta + ", percDescCorrecao=" + percDescCorrecao
                + ", vlrDescJuros=" + vlrDescJuros + ", vlrDescMulta="
                + vlrDescMulta + ", vlrDescCorrecao=" + vlrDescCorrecao + "]";
    }

}
