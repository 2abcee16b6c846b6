/*
 * JPA lookup entity for table PTipoBalizamento, holding a type code and its required description
 * of up to 50 characters. Identity and hash rest only on the code, and toString returns the
 * description text.
 */
package hlh.licitacao.plicitacao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PTipoBalizamento")
public class PTipoBalizamento implements Serializable {

    /**
     * Not generated: the caller must set codigo before persisting, or the default 0 is used as the
     * key.
     */
    @Id
    @Column(name = "CodTipoBalizamento")
    private Integer codigo = 0;
    @Column(name = "TipoBalizamento", length = 50, nullable = false)
    private String tipoBalizamento;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getTipoBalizamento() {
        return tipoBalizamento;
    }

    public void setTipoBalizamento(String tipoBalizamento) {
        this.tipoBalizamento = tipoBalizamento;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PTipoBalizamento other = (PTipoBalizamento) obj;
        // Two instances are equal when both codes are null or hold equal values, so two unsaved
        // instances with the default 0 compare equal.
        if (this.codigo != other.codigo && (this.codigo == null || !this.codigo.equals(other.codigo))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 47 * hash + (this.codigo != null ? this.codigo.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        // Returns null when no description has been set.
        return getTipoBalizamento();
    }
}
