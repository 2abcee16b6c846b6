/*
 * Maps one modality row of table PModalidade, keyed by codigo, which alone decides equals and
 * hashCode.
 */
package hlh.licitacao.plicitacao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Modalidade da licitação; o nome sai nos relatórios pela coluna modalidade.
 */
@Entity
@Table(name = "PModalidade")
public class PModalidades implements Serializable {

    /**
     * Starts at 0, so instances left with the default share one identity.
     */
    @Id
    @Column(name = "CodModalidade")
    private Integer codigo = 0;
    @Column(name = "Modalidade", length = 50, nullable = false)
    private String modalidade;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PModalidades other = (PModalidades) obj;
        // Reference check first, then value; two null codes count as equal.
        if (this.codigo != other.codigo && (this.codigo == null || !this.codigo.equals(other.codigo))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // With code 0 the hash is 41 * 3 + 0 = 123; any two instances with the same code hash
        // alike.
        hash = 41 * hash + (this.codigo != null ? this.codigo.hashCode() : 0);
        return hash;
    }
}
