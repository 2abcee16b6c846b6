/*
 * JPA lookup entity for table PTipoLicitacao, pairing a type code with a required description of
 * up to 50 characters. equals and hashCode use only the code.
 */
package hlh.licitacao.plicitacao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PTipoLicitacao")
public class PTipoLicitacao implements Serializable {

    /**
     * The key is assigned by the caller, not generated; it defaults to 0 until set.
     */
    @Id
    @Column(name = "CodTipoLicitacao")
    private Integer codigo = 0;
    @Column(name = "TipoLicitacao", length = 50, nullable = false)
    private String tipoLicitacao;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getTipoLicitacao() {
        return tipoLicitacao;
    }

    public void setTipoLicitacao(String tipoLicitacao) {
        this.tipoLicitacao = tipoLicitacao;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PTipoLicitacao other = (PTipoLicitacao) obj;
        // Equal when both codes are null or hold equal values, so any two instances still at the
        // default 0 are equal.
        if (this.codigo != other.codigo && (this.codigo == null || !this.codigo.equals(other.codigo))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes from codigo alone, so two instances with equal codes hash alike, as
        // equals requires.
        int hash = 3;
        hash = 19 * hash + (this.codigo != null ? this.codigo.hashCode() : 0);
        return hash;
    }
}
