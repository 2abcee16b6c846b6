/*
 * Persistent price quote that a supplier gives for a product within a licitacao. It holds the unit
 * price, the quantity, a complement text, a status code and two further unit prices. The two extra
 * prices fall back to the main unit price when unset. A subtotal of price times quantity is
 * computed on demand and never stored in the table. Fallback and computed values are kept in their
 * fields at first read, so they do not follow later changes to the values they came from. Equality
 * and hashing use only the code.
 */
package hlh.licitacao.plicitacao;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "PLicitacaoPrecoItem")
public class PLicitacaoPrecoItem implements Serializable {

    @Id
    @Column(name = "CodPrecoItem")
    private Integer codigo = 0;
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST})
    @JoinColumn(name = "codlicitacao", nullable = false)
    private PLicitacao licitacao;
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST})
    @JoinColumn(name = "codfornecedor", nullable = false)
    private PFornecedor fornecedor;
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST})
    @JoinColumn(name = "codproduto", nullable = false)
    private PProdutos produto;
    @Column(name = "ValorUnitario", nullable = false, columnDefinition = "DECIMAL(11,4)")
    private BigDecimal valorUnitario = BigDecimal.ZERO;
    @Column(name = "Qtde", nullable = true, columnDefinition = "DECIMAL(11,4)")
    private BigDecimal qtde = BigDecimal.ZERO;
    @Column(name = "Complemento", length = 250, nullable = true)
    private String Complemento = "";
    /**
     * Both extra unit prices start null, which their getters read as taking valorUnitario instead.
     */
    @Column(name = "ValorUnitarioO", nullable = true, columnDefinition = "DECIMAL(11,4)")
    private BigDecimal valorUnitarioO = null;
    @Column(name = "CodStatusItem", length = 5, nullable = true)
    private Integer codStatusItem = 0;
    @Column(name = "ValorUnitarioL", nullable = true, columnDefinition = "DECIMAL(11,4)")
    private BigDecimal valorUnitarioL = null;
    /**
     * Not mapped to any column; it only caches the value built by getSubTotal.
     */
    @Transient
    private Double subTotal = null;

    public String getComplemento() {
        return Complemento;
    }

    public void setComplemento(String Complemento) {
        this.Complemento = Complemento;
    }

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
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

    public PProdutos getProduto() {
        return produto;
    }

    public void setProduto(PProdutos produto) {
        this.produto = produto;
    }

    public BigDecimal getQtde() {
        return qtde;
    }

    public void setQtde(BigDecimal qtde) {
        this.qtde = qtde;
    }

    public BigDecimal getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(BigDecimal valorUnitario) {
        this.valorUnitario = valorUnitario;
    }

    /**
     * Falls back first to valorUnitario and then to zero, and stores the result in the field. With
     * valorUnitarioO null and valorUnitario 8.5, it returns 8.5 and keeps 8.5 even if
     * valorUnitario later changes.
     */
    public BigDecimal getValorUnitarioO() {
        if (this.valorUnitarioO == null) {
            this.valorUnitarioO = this.valorUnitario;
        }
        if (this.valorUnitarioO == null) {
            this.valorUnitarioO = BigDecimal.ZERO;
        }
        return this.valorUnitarioO;
    }

    public void setValorUnitarioO(BigDecimal valorUnitarioO) {
        this.valorUnitarioO = valorUnitarioO;
    }

    /**
     * A null status read from the column is turned into 0 and kept in the field.
     */
    public Integer getCodStatusItem() {
        if (this.codStatusItem == null) {
            this.codStatusItem = 0;
        }
        return codStatusItem;
    }

    public void setCodStatusItem(Integer codStatusItem) {
        if (codStatusItem == null) {
            codStatusItem = 0;
        }
        this.codStatusItem = codStatusItem;
    }

    /**
     * Unlike getValorUnitarioO, this has no zero fallback, so it returns null when both prices are
     * null.
     */
    public BigDecimal getValorUnitarioL() {
        if (valorUnitarioL == null) {
            valorUnitarioL = valorUnitario;
        }
        return valorUnitarioL;
    }

    /**
     * A null argument is replaced by valorUnitario as it is at this moment; later changes to
     * valorUnitario are not followed.
     */
    public void setValorUnitarioL(BigDecimal valorUnitarioL) {
        if (valorUnitarioL == null) {
            valorUnitarioL = valorUnitario;
        }
        this.valorUnitarioL = valorUnitarioL;
    }

    /**
     * On the first call it multiplies price by quantity as doubles and caches the result. For
     * example, valorUnitario 2.5 and qtde 4 give 10.0, which stays cached after qtde changes
     * unless setSubTotal(null) recomputes it. Throws NullPointerException if either value is null.
     */
    public Double getSubTotal() {
        if (subTotal == null) {
            subTotal = this.getValorUnitario().doubleValue() * this.getQtde().doubleValue();
        }
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        if (subTotal == null) {
            subTotal = this.getValorUnitario().doubleValue() * this.getQtde().doubleValue();
        }
        this.subTotal = subTotal;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PLicitacaoPrecoItem other = (PLicitacaoPrecoItem) obj;
        // The same reference or an equal value counts as a match, so a null code equals only
        // another null code.
        if (this.codigo != other.codigo && (this.codigo == null || !this.codigo.equals(other.codigo))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 11 * hash + (this.codigo != null ? this.codigo.hashCode() : 0);
        return hash;
    }
}
