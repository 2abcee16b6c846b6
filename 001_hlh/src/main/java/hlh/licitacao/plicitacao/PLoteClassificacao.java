/*
 * JPA entity for one supplier's classification row on one lot of a bidding process, stored in
 * table PLoteClassificao. It carries required links to the process, the lot and the supplier, plus
 * totals, quantities, status flags and a ranking number. Callers fill the fields through plain
 * accessors. Two accessors swap null for a default, and valorLance lives only in memory. Identity
 * rests on the database-generated key: rows not yet saved are equal only to themselves, and all of
 * them share one hash value.
 */
package hlh.licitacao.plicitacao;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "PLoteClassificao")
public class PLoteClassificacao implements Serializable {

    /**
     * The database identity column assigns the key on insert, so the initial 0 marks a row that is
     * not yet saved; equals relies on this. There is no setter, so only the persistence provider
     * sets it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "Codlassificacao")
    private Integer codigo = 0;
    /**
     * Each of the three links is a required join column. MERGE and PERSIST cascade, so persisting
     * or merging this row carries that operation to the referenced entity. Removal is not
     * cascaded.
     */
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST})
    @JoinColumn(name = "CodLicitacao", nullable = false)
    private PLicitacao licitacao;
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST})
    @JoinColumn(name = "CodLicitacaoLote", nullable = false)
    private PLicitacaoLote lote;
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST})
    @JoinColumn(name = "CodFornecedor", nullable = false)
    private PFornecedor fornecedor;
    /**
     * These totals are binary doubles in memory, while columnDefinition fixes DECIMAL(13,2) only
     * for a generated schema.
     */
    @Column(name = "ValorTotalBase", columnDefinition = "DECIMAL(13,2)", nullable = false)
    private double valorTotalBase = 0.0;
    @Column(name = "ValorTotalBalizado", columnDefinition = "DECIMAL(13,2)", nullable = false)
    private double valorTotalBalizado = 0.0;
    @Column(name = "ValorTotalApurado", columnDefinition = "DECIMAL(13,2)", nullable = false)
    private double valorTotalApurado = 0.0;
    @Column(name = "Status", nullable = false)
    private Boolean status = false;
    @Column(name = "classificado", nullable = false)
    private Boolean classificado = false;
    @Column(name = "NClassificacao", nullable = false)
    private Integer nClassificacao = 0;
    @Column(name = "aprovado", nullable = false)
    private Boolean aprovado = false;
    @Column(name = "StatusDetalhe", length = 250)
    private String statusDetalhe = "";
    /**
     * Quantities use BigDecimal to match four-decimal columns; each starts at BigDecimal.ZERO
     * rather than null.
     */
    @Column(name = "QtdeItem", columnDefinition = "DECIMAL(13,4)")
    private BigDecimal qtdeItem = BigDecimal.ZERO;
    @Column(name = "QtdeProposta", columnDefinition = "DECIMAL(13,4)")
    private BigDecimal qtdeProposta = BigDecimal.ZERO;
    @Column(name = "QtdeAprovada", columnDefinition = "DECIMAL(13,4)")
    private BigDecimal qtdeAprovada = BigDecimal.ZERO;
    @Column(name = "ValorProposta", columnDefinition = "DECIMAL(13,3)")
    private double valorProposta = 0.0;
    @Column(name = "ValorAprovada", columnDefinition = "DECIMAL(13,3)")
    private double valorAprovada = 0.0;
    /**
     * Unlike the other values this one is a boxed Double in a nullable column, so it can be null
     * after a load, and its getter does not replace null.
     */
    @Column(name = "Percentual", columnDefinition = "DECIMAL(13,3)", nullable = true)
    private Double percentual = 0.0;
    @Column(name = "ValorUnitario", columnDefinition = "DECIMAL(13,4)", nullable = false)
    private BigDecimal valorUnitario = BigDecimal.ZERO;
    @Column(name = "SituacaoProcesso", nullable = true)
    private boolean situacaoProcesso = false;
    @Column(name = "SituacaoDetalhe", length = 50, nullable = true)
    private String situacaoDetalhe = "";
    /**
     * The column accepts NULL; the accessors below turn null into 0.
     */
    @Column(name = "StatusProcesso", length = 5, nullable = true)
    private Integer statusProcesso = 0;
    @Column(name = "Complemento", length = 250, nullable = true)
    private String Complemento = "";
    /**
     * Transient: never written or read by the persistence layer, so every loaded row starts with
     * 0.0 here.
     */
    @Transient
    private double valorLance = 0.0;

    public Boolean getAprovado() {
        return aprovado;
    }

    public void setAprovado(Boolean aprovado) {
        this.aprovado = aprovado;
    }

    public Boolean getClassificado() {
        return classificado;
    }

    public void setClassificado(Boolean classificado) {
        this.classificado = classificado;
    }

    public Integer getCodigo() {
        return codigo;
    }

    public PFornecedor getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(PFornecedor fornecedor) {
        this.fornecedor = fornecedor;
    }

    public PLicitacao getLicitacao() {
        return licitacao;
    }

    public void setLicitacao(PLicitacao licitacao) {
        this.licitacao = licitacao;
    }

    public PLicitacaoLote getLote() {
        return lote;
    }

    public void setLote(PLicitacaoLote lote) {
        this.lote = lote;
    }

    public Integer getNClassificacao() {
        return nClassificacao;
    }

    public void setNClassificacao(Integer nClassificacao) {
        this.nClassificacao = nClassificacao;
    }

    public BigDecimal getQtdeAprovada() {
        return qtdeAprovada;
    }

    public void setQtdeAprovada(BigDecimal qtdeAprovada) {
        this.qtdeAprovada = qtdeAprovada;
    }

    public BigDecimal getQtdeItem() {
        return qtdeItem;
    }

    public void setQtdeItem(BigDecimal qtdeItem) {
        this.qtdeItem = qtdeItem;
    }

    public BigDecimal getQtdeProposta() {
        return qtdeProposta;
    }

    public void setQtdeProposta(BigDecimal qtdeProposta) {
        this.qtdeProposta = qtdeProposta;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getStatusDetalhe() {
        return statusDetalhe;
    }

    public void setStatusDetalhe(String statusDetalhe) {
        this.statusDetalhe = statusDetalhe;
    }

    public double getValorAprovada() {
        return valorAprovada;
    }

    public void setValorAprovada(double valorAprovada) {
        this.valorAprovada = valorAprovada;
    }

    public double getValorProposta() {
        return valorProposta;
    }

    public void setValorProposta(double valorProposta) {
        this.valorProposta = valorProposta;
    }

    public double getValorTotalApurado() {
        return valorTotalApurado;
    }

    public void setValorTotalApurado(double valorTotalApurado) {
        this.valorTotalApurado = valorTotalApurado;
    }

    public double getValorTotalBalizado() {
        return valorTotalBalizado;
    }

    public void setValorTotalBalizado(double valorTotalBalizado) {
        this.valorTotalBalizado = valorTotalBalizado;
    }

    public double getValorTotalBase() {
        return valorTotalBase;
    }

    public void setValorTotalBase(double valorTotalBase) {
        this.valorTotalBase = valorTotalBase;
    }

    public Double getPercentual() {
        return percentual;
    }

    public void setPercentual(Double percentual) {
        this.percentual = percentual;
    }

    public BigDecimal getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(BigDecimal valorUnitario) {
        this.valorUnitario = valorUnitario;
    }

    public String getSituacaoDetalhe() {
        return situacaoDetalhe;
    }

    public void setSituacaoDetalhe(String situacaoDetalhe) {
        this.situacaoDetalhe = situacaoDetalhe;
    }

    public boolean isSituacaoProcesso() {
        return situacaoProcesso;
    }

    public void setSituacaoProcesso(boolean situacaoProcesso) {
        this.situacaoProcesso = situacaoProcesso;
    }

    /**
     * A null is replaced with 0 and stored back into the field, so the getter both returns and
     * keeps the default. The setter applies the same rule, so setStatusProcesso(null) followed by
     * getStatusProcesso() returns 0.
     */
    public Integer getStatusProcesso() {
        if (statusProcesso == null) {
            statusProcesso = 0;
        }
        return statusProcesso;
    }

    public void setStatusProcesso(Integer statusProcesso) {
        if (statusProcesso == null) {
            statusProcesso = 0;
        }
        this.statusProcesso = statusProcesso;
    }

    public double getValorLance() {
        return valorLance;
    }

    public void setValorLance(double valorLance) {
        this.valorLance = valorLance;
    }

    /**
     * Same rule as statusProcesso, with the empty string as the default. A null loaded from the
     * nullable column becomes "" the first time it is read.
     */
    public String getComplemento() {
        if (Complemento == null) {
            Complemento = "";
        }
        return Complemento;
    }

    public void setComplemento(String Complemento) {
        if (Complemento == null) {
            Complemento = "";
        }
        this.Complemento = Complemento;
    }

    /**
     * Requires the exact same runtime class through getClass, so an instance of a subclass is
     * never equal to a plain PLoteClassificacao even with the same key.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PLoteClassificacao other = (PLoteClassificacao) obj;
        // Compares only the generated key; a row not yet saved (key still null or the initial 0)
        // is equal only to itself. Boxed values are compared with equals after the reference
        // check, because Integer values outside the small cached range are distinct objects.
        if (this.codigo == null || this.codigo.intValue() == 0) {
            return this == obj;
        }
        if (this.codigo != other.codigo && (this.codigo == null || !this.codigo.equals(other.codigo))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 97 * hash + (this.codigo != null ? this.codigo.hashCode() : 0);
        return hash;
    }
}
