package garvavan.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Lote da licitacao ou cotacao; os itens (ELoteItem) apontam para o codigo gerado.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "Lotes")
public class ELotes implements Serializable {

    public ELotes() {
        super();
    }
    /**
     * The database generates this on insert (IDENTITY), so it stays null until the entity is
     * persisted and flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "Codigo", nullable = false)
    private Integer codigo;
    /**
     * CodLote, NumeroSeq and Lote are declared not null, so a lot must have all three set before
     * it is saved.
     */
    @Column(name = "CodLote", nullable = false)
    private Integer codLote;
    @Column(name = "NumeroSeq", nullable = false)
    private Integer numeroSeq;
    @Column(name = "Lote", length = 250, nullable = false)
    private String lote;

    /**
     * @return the codLote
     */
    public Integer getCodLote() {
        return codLote;
    }

    /**
     * @param codLote the codLote to set
     */
    public void setCodLote(Integer codLote) {
        this.codLote = codLote;
    }

    /**
     * @param numeroSeq the numeroSeq to set
     */
    public void setNumeroSeq(Integer numeroSeq) {
        this.numeroSeq = numeroSeq;
    }

    /**
     * @return the lote
     */
    public String getLote() {
        return lote;
    }

    /**
     * @param lote the lote to set
     */
    public void setLote(String lote) {
        this.lote = lote;
    }
}
