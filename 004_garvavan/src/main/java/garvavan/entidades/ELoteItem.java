/*
 * JPA entity for one numbered line of a lote, holding the product, unit, quantity, unit price and
 * brand. Setting the quantity or the unit price refreshes the transient total, which is
 * recalculated from those two fields. The getter for the total always recomputes it rather than
 * reading the stored value. Identity for equals and hashCode comes only from the
 * database-generated codigo.
 */
package garvavan.entidades;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

/**
 * The unique constraint stops two items of the same lote from sharing a NumeroSeq.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "LoteItem",
uniqueConstraints = {
    @UniqueConstraint(columnNames = {"CodLote","NumeroSeq"})
}
)
public class ELoteItem implements Serializable {

    public ELoteItem() {
        super();
    }
    // The database identity column fills this on insert, and there is no setter, so it stays null
    // until the item is persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "Codigo", nullable = false)
    private Integer codigo;
    // Loaded eagerly, and merge and persist cascade to the lote, so saving an item with a new or
    // detached lote also saves or merges that lote.
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.EAGER)
    @JoinColumn(name = "CodLote", nullable = false)
    private ELotes lote;
    @Column(name = "NumeroSeq", nullable = false)
    private Integer numeroSeq;
    @Column(name = "CodProduto", nullable = false)
    private Integer codProduto;
    @Column(name = "Produto", nullable = false, length = 250)
    private String produto;
    @Column(name = "Unidade", length = 10)
    private String unidade;
    // DECIMAL(11,4) allows up to 7 integer digits and 4 fraction digits, and the same applies to
    // ValorUnitario.
    @Column(name = "Qtde", columnDefinition = "DECIMAL(11,4)", nullable = false)
    private BigDecimal qtde;
    @Column(name = "ValorUnitario", columnDefinition = "DECIMAL(11,4)", nullable = false)
    private BigDecimal valorUnitario;
    // Defaults to an empty string, so an item that never gets a brand reads back "" rather than
    // null.
    @Column(name = "Marca", length = 100, nullable = true)
    private String marca = "";
    // Not mapped to a column, so it only holds the total from the last setValorTotal call.
    @Transient
    private Double valorTotal;

    /**
     * @return the codProduto
     */
    public Integer getCodProduto() {
        return codProduto;
    }

    /**
     * @param codProduto the codProduto to set
     */
    public void setCodProduto(Integer codProduto) {
        this.codProduto = codProduto;
    }

    /**
     * @return the codigo
     */
    public Integer getCodigo() {
        return codigo;
    }

    /**
     * @return the lote
     */
    public ELotes getLote() {
        return lote;
    }

    /**
     * @param lote the lote to set
     */
    public void setLote(ELotes lote) {
        this.lote = lote;
    }

    /**
     * @return the numeroSeq
     */
    public Integer getNumeroSeq() {
        return numeroSeq;
    }

    /**
     * @param numeroSeq the numeroSeq to set
     */
    public void setNumeroSeq(Integer numeroSeq) {
        this.numeroSeq = numeroSeq;
    }

    /**
     * @return the produto
     */
    public String getProduto() {
        return produto;
    }

    /**
     * @param produto the produto to set
     */
    public void setProduto(String produto) {
        this.produto = produto;
    }

    /**
     * @return the qtde
     */
    public BigDecimal getQtde() {
        return qtde;
    }

    /**
     * @param qtde the qtde to set
     */
    public void setQtde(BigDecimal qtde) {
        this.qtde = qtde;
        // The 0.0 argument has no effect, because setValorTotal recomputes the total from the
        // current fields.
        setValorTotal(0.0);
    }

    /**
     * @return the unidade
     */
    public String getUnidade() {
        return unidade;
    }

    /**
     * @param unidade the unidade to set
     */
    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    /**
     * @return the valorTotal
     */
    public Double getValorTotal() {

        // Null price or quantity is replaced by zero on the entity itself, so a later save writes
        // 0 instead of null.
        if (valorUnitario == null) {
            valorUnitario = BigDecimal.ZERO;
        }
        if (qtde == null) {
            qtde = BigDecimal.ZERO;
        }

        // The result is computed in double, for example 2.5 × 4.0 = 10.0, so decimal values can
        // pick up binary rounding.
        return valorUnitario.doubleValue() * qtde.doubleValue();
    }

    /**
     * @param valorTotal the valorTotal to set
     */
    public void setValorTotal(Double valorTotal) {
        if (valorUnitario == null) {
            valorUnitario = BigDecimal.ZERO;
        }
        if (qtde == null) {
            qtde = BigDecimal.ZERO;
        }
        // The valorTotal parameter is ignored, and the total is always price times quantity.
        this.valorTotal = valorUnitario.doubleValue() * qtde.doubleValue();
    }

    /**
     * @return the valorUnitario
     */
    public BigDecimal getValorUnitario() {
        return valorUnitario;
    }

    /**
     * @param valorUnitario the valorUnitario to set
     */
    public void setValorUnitario(BigDecimal valorUnitario) {
        this.valorUnitario = valorUnitario;
        setValorTotal(0.0);
    }

    /**
     * @return the marca
     */
    public String getMarca() {
        return marca;
    }

    /**
     * @param marca the marca to set
     */
    public void setMarca(String marca) {
        this.marca = marca;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ELoteItem other = (ELoteItem) obj;
        // Two items that both lack a codigo compare equal, while an item with a codigo never
        // equals one without.
        if (this.codigo != other.codigo && (this.codigo == null || !this.codigo.equals(other.codigo))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // With a null codigo the hash is 89 × 7 = 623, and it changes once persist assigns codigo.
        hash = 89 * hash + (this.codigo != null ? this.codigo.hashCode() : 0);
        return hash;
    }
}
