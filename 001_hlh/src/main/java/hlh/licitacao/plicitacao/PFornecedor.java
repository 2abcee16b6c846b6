/*
 * Maps one supplier row of table PFornecedor to an object whose identity rests only on codigo, so
 * equals and hashCode ignore both the name and the tipo flag.
 */
package hlh.licitacao.plicitacao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Fornecedor da licitação; tipo verdadeiro indica ME/EPP.
 */
@Entity
@Table(name = "PFornecedor")
public class PFornecedor implements Serializable {

    /**
     * Defaults to 0 rather than null, so two instances that never received a code compare equal.
     */
    @Id
    @Column(name = "CodFornecedor")
    private Integer codigo = 0;
    @Column(name = "Fornecedor", length = 250, nullable = false)
    private String fornecedor;
    @Column(name = "Tipo")
    private boolean tipo = false;

    public Integer getCodigo() {
        return codigo;
    }

    public String getFornecedor() {
        return fornecedor;
    }

    public boolean getTipo() {
        return tipo;
    }

    public void setTipo(boolean tipo) {
        this.tipo = tipo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PFornecedor other = (PFornecedor) obj;
        // Integer is compared by reference first and then by value; a null code equals only
        // another null code.
        if (this.codigo != other.codigo && (this.codigo == null || !this.codigo.equals(other.codigo))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // For code 0 this gives 31 * 7 + 0 = 217.
        hash = 31 * hash + (this.codigo != null ? this.codigo.hashCode() : 0);
        return hash;
    }
}
