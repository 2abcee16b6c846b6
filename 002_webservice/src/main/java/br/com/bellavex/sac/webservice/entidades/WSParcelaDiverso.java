/*
 * Carries one parcel record across the web service layer as a plain mutable bean. JAXB maps it to
 * an XML root element and Java serialization can copy it, both reading and writing it through the
 * paired getters and setters. No method computes or checks anything: each setter stores its
 * argument as given and each getter returns the stored reference. Monetary fields start at
 * BigDecimal.ZERO, while identifiers, texts, dates and flags start at null, so a fresh or partly
 * filled instance mixes zeros and nulls.
 */
package br.com.bellavex.sac.webservice.entidades;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB builds instances through the implicit no-argument constructor and then calls setters only
 * for elements present in the XML. An input carrying just codigo 5 therefore yields codigo 5,
 * numGuia null and every amount 0.
 */
@XmlRootElement
public class WSParcelaDiverso implements Serializable {

    /**
     * Keeps Java serialization compatible across field changes. Altering this value makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2406779663264269556L;

    private Integer codigo;
    private String numGuia;
    private Integer numParcela;
    /**
     * A Boolean wrapper, so it can be null as well as true or false; unboxing a null value into a
     * boolean throws NullPointerException.
     */
    private Boolean unica;
    /**
     * Dates are kept as Long numbers with no conversion or timezone handling in this class, so
     * their unit and origin are whatever the setter received.
     */
    private Long dtVencimento;
    private String numCodigoBarras;
    private String codigoBarras;
    private Long dtPagamento;
    private Integer pontoPagamento;
    private String p2Nome;


    /**
     * Amounts start at zero so an unset amount reads as 0 rather than null. The setters still
     * accept null, so arithmetic on a value that came through a setter can meet null.
     */
    private BigDecimal vlrTributo = BigDecimal.ZERO;
    private BigDecimal vlrTributo1 = BigDecimal.ZERO;
    private BigDecimal vlrTributo2 = BigDecimal.ZERO;
    private BigDecimal vlrTributo3 = BigDecimal.ZERO;
    private BigDecimal vlrTributo4 = BigDecimal.ZERO;
    private BigDecimal vlrTributo5 = BigDecimal.ZERO;
    private BigDecimal vlrJuros = BigDecimal.ZERO;
    private BigDecimal vlrMulta = BigDecimal.ZERO;
    private BigDecimal vlrCorrecao = BigDecimal.ZERO;
    private BigDecimal vlrDesconto = BigDecimal.ZERO;
    /**
     * Stored independently of the tribute, interest, fine, correction and discount amounts. No
     * method here sums them, so this holds whatever value was last set.
     */
    private BigDecimal vlrTotalParcela = BigDecimal.ZERO;
    private Long dtEmissao;
    private BigDecimal vlrPago = BigDecimal.ZERO;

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

    /**
     * Lists every field in declaration order. Nulls print as "null" and amounts use
     * BigDecimal.toString, which keeps the scale, so 10.50 prints as 10.50 and not 10.5.
     */
    @Override
    public String toString() {
        return "WSParcelaDiverso [codigo=" + codigo + ", numGuia=" + numGuia
                + ", numParcela=" + numParcela + ", unica=" + unica
                + ", dtVencimento=" + dtVencimento + ", numCodigoBarras="
                + numCodigoBarras + ", codigoBarras=" + codigoBarras
                + ", dtPagamento=" + dtPagamento + ", pontoPagamento="
                + pontoPagamento + ", p2Nome=" + p2Nome + ", vlrTributo="
                + vlrTributo + ", vlrTributo1=" + vlrTributo1
                + ", vlrTributo2=" + vlrTributo2 + ", vlrTributo3="
                + vlrTributo3 + ", vlrTributo4=" + vlrTributo4
                + ", vlrTributo5=" + vlrTributo5 + ", vlrJuros=" + vlrJuros
                + ", vlrMulta=" + vlrMulta + ", vlrCorrecao=" + vlrCorrecao
                + ", vlrDesconto=" + vlrDesconto + ", vlrTotalParcela="
                + vlrTotalParcela + ", dtEmissao=" + dtEmissao + ", vlrPago="
                + vlrPago + "]";
    }

}
