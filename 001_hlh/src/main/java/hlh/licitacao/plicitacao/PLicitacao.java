/*
 * Persistent record of a licitacao, keyed by a numeric code. It holds the object text, the process
 * and modality numbers, the year, the sub-modality, an optional apuracao moment and a balizada
 * flag. It also links to three related entities, which load with the record and are persisted or
 * merged along with it. Callers pass and receive the apuracao moment as a java.sql.Date, while the
 * field keeps a Timestamp; the accessors convert between the two through epoch milliseconds.
 * Equality and hashing depend only on the code.
 */
package hlh.licitacao.plicitacao;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "PLicitacao")
public class PLicitacao implements Serializable {

    /**
     * The caller assigns this value, since no generation strategy is declared. The primitive
     * starts at 0, so a new record carries code 0 until it is set.
     */
    @Id
    @Column(name = "CodLicitacao", nullable = false)
    private int codigo = 0;
    @Column(name = "Objeto", length = 250, nullable = false)
    private String objeto = "";
    @Column(name = "DataApuracao", nullable = true)
    private Timestamp dataApuracao;
    /**
     * These Integer fields start null but map to columns declared non-null, so they need values
     * before the record is written.
     */
    @Column(name = "NProcesso", nullable = false)
    private Integer NProcesso;
    @Column(name = "NModalidade", nullable = false)
    private Integer NModalidade;
    @Column(name = "Ano", nullable = false)
    private Integer ano;
    @Column(name = "SubModalidade", nullable = false)
    private Integer subModalidade;
    /**
     * Cascading MERGE and PERSIST means saving or merging this record also saves or merges the
     * referenced entity, and the same holds for the two links below. REMOVE is not cascaded, so
     * deleting the record leaves them in place.
     */
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.EAGER)
    @JoinColumn(name = "CodTipoLicitacao", nullable = false)
    private PTipoLicitacao tipoLicitacao;
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.EAGER)
    @JoinColumn(name = "CodTipoBalizamento", nullable = false)
    private PTipoBalizamento balizamento;
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.EAGER)
    @JoinColumn(name = "CodModalidade", nullable = false)
    private PModalidades modalidade;
    @Column(name = "LicitacaoBalizada", nullable = true)
    private boolean licitacaoBalizada = false;

    public Integer getNModalidade() {
        return NModalidade;
    }

    public void setNModalidade(Integer NModalidade) {
        this.NModalidade = NModalidade;
    }

    public Integer getNProcesso() {
        return NProcesso;
    }

    public void setNProcesso(Integer NProcesso) {
        this.NProcesso = NProcesso;
    }

    public Integer getAno() {
        return ano;
    }

    public void setAno(Integer ano) {
        this.ano = ano;
    }

    public PTipoBalizamento getBalizamento() {
        return balizamento;
    }

    public void setBalizamento(PTipoBalizamento balizamento) {
        this.balizamento = balizamento;
    }


    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    /**
     * Builds a new Date from the stored Timestamp's milliseconds on every call, so changing the
     * returned object does not touch the field. Returns null when no apuracao is set.
     */
    public Date getDataApuracao() {
        if (dataApuracao != null) {
            return new java.sql.Date(dataApuracao.getTime());
        }
        return null;
    }

    /**
     * Stores a fresh Timestamp with the same milliseconds instead of keeping the caller's Date. A
     * null argument clears the value.
     */
    public void setDataApuracao(Date dataApuracao) {
        if (dataApuracao != null) {
            this.dataApuracao = new Timestamp(dataApuracao.getTime());
        } else {
            this.dataApuracao = null;
        }
    }

    public PModalidades getModalidade() {
        return modalidade;
    }

    public void setModalidade(PModalidades modalidade) {
        this.modalidade = modalidade;
    }

    public String getObjeto() {
        return objeto;
    }

    public void setObjeto(String objeto) {
        this.objeto = objeto;
    }

    public Integer getSubModalidade() {
        return subModalidade;
    }

    public void setSubModalidade(Integer subModalidade) {
        this.subModalidade = subModalidade;
    }

    public PTipoLicitacao getTipoLicitacao() {
        return tipoLicitacao;
    }

    public void setTipoLicitacao(PTipoLicitacao tipoLicitacao) {
        this.tipoLicitacao = tipoLicitacao;
    }

    public boolean isLicitacaoBalizada() {
        return licitacaoBalizada;
    }

    public void setLicitacaoBalizada(boolean licitacaoBalizada) {
        this.licitacaoBalizada = licitacaoBalizada;
    }

    /**
     * Two records are equal only when they are of exactly the same class and share the same code;
     * objeto, ano and the links are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PLicitacao other = (PLicitacao) obj;
        if (this.codigo != other.codigo) {
            return false;
        }
        return true;
    }

    /**
     * Derived from the code alone, so it agrees with equals. For example, code 5 gives 13 * 3 + 5
     * = 44.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 13 * hash + this.codigo;
        return hash;
    }
}
