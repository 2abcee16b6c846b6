/*
 * Maps one product row of table PProdutos with its name and unit, and treats two products as the
 * same whenever their codigo values match.
 */
package hlh.licitacao.plicitacao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Produto (material ou serviço) dos itens e dos preços da licitação.
 */
@Entity
@Table(name = "PProdutos")
public class PProdutos implements Serializable {

    /**
     * Defaults to 0 rather than null, which keeps equals and hashCode working before a code is
     * loaded.
     */
    @Id
    @Column(name = "CodProduto")
    private Integer codigo = 0;
    @Column(name = "Produto", length = 250, nullable = false)
    private String produto;
    /**
     * Optional, at most 10 characters; unlike the product name it may be null.
     */
    @Column(name = "Unidade", length = 10)
    private String unidade;

    public Integer getCodigo() {
        return codigo;
    }

    public String getProduto() {
        return produto;
    }

    public String getUnidade() {
        return unidade;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PProdutos other = (PProdutos) obj;
        if (this.codigo != other.codigo && (this.codigo == null || !this.codigo.equals(other.codigo))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // Code 0 hashes to 59 * 5 + 0 = 295.
        hash = 59 * hash + (this.codigo != null ? this.codigo.hashCode() : 0);
        return hash;
    }
}
