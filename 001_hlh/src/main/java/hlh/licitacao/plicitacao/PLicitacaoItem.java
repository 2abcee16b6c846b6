/*
 * Persistent line of a licitacao that ties a product to one lote of that licitacao, with a
 * quantity and an estimated value. As many-to-one associations, the three links load eagerly by
 * default, and they are persisted or merged along with the item. Equality and hashing rest only on
 * the code.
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

@Entity
@Table(name = "PLicitacaoItem")
public class PLicitacaoItem implements Serializable {

    @Id
    @Column(name = "CodLicitacaoItem", nullable = false)
    private Integer codigo = 0;
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST})
    @JoinColumn(name = "CodLicitacao", nullable = false)
    private PLicitacao licitacao;
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST})
    @JoinColumn(name = "CodLicitacaoLote", nullable = false)
    private PLicitacaoLote lote;
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST})
    @JoinColumn(name = "codproduto", nullable = false)
    private PProdutos produto;
    /**
     * DECIMAL(11,4) holds up to seven digits before the point and four after. Both amounts start
     * at zero, not null.
     */
    @Column(name = "Qtde", columnDefinition = "DECIMAL(11,4)")
    private BigDecimal qtde = BigDecimal.ZERO;
    @Column(name = "ValorEstimado", columnDefinition = "DECIMAL(11,4)")
    private BigDecimal valorEstimado = BigDecimal.ZERO;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public BigDecimal getQtde() {
        return qtde;
    }

    public void setQtde(BigDecimal qtde) {
        this.qtde = qtde;
    }

    public BigDecimal getValorEstimado() {
        return valorEstimado;
    }

    public void setValorEstimado(BigDecimal valorEstimado) {
        this.valorEstimado = valorEstimado;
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

    public PProdutos getProduto() {
        return produto;
    }

    public void setProduto(PProdutos produto) {
        this.produto = produto;
    }

    /**
     * Codes match when they are the same reference or equal by value. Two items whose codes are
     * both null compare equal, while a null code never equals a non-null one.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PLicitacaoItem other = (PLicitacaoItem) obj;
        if (this.codigo != other.codigo && (this.codigo == null || !this.codigo.equals(other.codigo))) {
            return false;
        }
        return true;
    }

    /**
     * Integer's hash is its own value, so code 2 gives 53 * 7 + 2 = 373, and a null code gives
     * 371.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 53 * hash + (this.codigo != null ? this.codigo.hashCode() : 0);
        return hash;
    }
}
