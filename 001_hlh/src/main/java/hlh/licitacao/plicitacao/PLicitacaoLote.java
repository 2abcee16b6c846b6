/*
 * Persistent lote of a licitacao. It carries a sequence number, a description, estimated and
 * apurado totals, a classification flag, a numeric status, an average value and a readequado flag.
 * The getters and setters for the average and readequado values replace null with 0 and false, so
 * those getters never return null. The owning licitacao is persisted or merged along with the
 * lote. Equality and hashing use only the code.
 */
package hlh.licitacao.plicitacao;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "PLicitacaoLote")
public class PLicitacaoLote implements Serializable {

    @Id
    @Column(name = "CodLote", nullable = false)
    private Integer codigo = 0;
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST})
    @JoinColumn(name = "CodLicitacao", nullable = false)
    private PLicitacao licitacao;
    /**
     * A new lote starts with sequence 1, totals of 0.0, unclassified and with status 0.
     */
    @Column(name = "NumSeq")
    private Integer numSeq = 1;
    @Column(name = "Lote", length = 250, nullable = false)
    private String lote;
    @Column(name = "TotalEstimado")
    private Double totalEstimado = 0.000d;
    @Column(name = "TotalApurado")
    private Double totalApurado = 0.000d;
    @Column(name = "Classificado")
    private boolean classificado = false;
    @Column(name = "Status")
    private int status = 0;
    /**
     * A nullable column held in a Double. DECIMAL(11,3) keeps three decimal places, one fewer than
     * the item amounts use.
     */
    @Column(name = "ValorMedio", columnDefinition = "DECIMAL(11,3)", nullable = true)
    private Double valorMedio = 0d;
    @Column(name = "Readequado", nullable = true)
    private Boolean readequado = false;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getLote() {
        return lote;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public Integer getNumSeq() {
        return numSeq;
    }

    public void setNumSeq(Integer numSeq) {
        this.numSeq = numSeq;
    }

    public Double getTotalApurado() {
        return totalApurado;
    }

    public void setTotalApurado(Double totalApurado) {
        this.totalApurado = totalApurado;
    }

    public Double getTotalEstimado() {
        return totalEstimado;
    }

    public void setTotalEstimado(Double totalEstimado) {
        this.totalEstimado = totalEstimado;
    }

    public PLicitacao getLicitacao() {
        return licitacao;
    }

    public void setLicitacao(PLicitacao licitacao) {
        this.licitacao = licitacao;
    }

    public boolean isClassificado() {
        return classificado;
    }

    public void setClassificado(boolean classificado) {
        this.classificado = classificado;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A null read from the column is replaced with 0 and written back into the field, so later
     * reads of the field also see 0.
     */
    public Double getValorMedio() {
        if (valorMedio == null) {
            valorMedio = 0d;
        }
        return valorMedio;
    }

    public void setValorMedio(Double valorMedio) {
        if (valorMedio == null) {
            valorMedio = 0d;
        }
        this.valorMedio = valorMedio;
    }

    /**
     * Uses the same null handling as getValorMedio: a null column value becomes false and is kept
     * in the field.
     */
    public Boolean getReadequado() {
        if (readequado == null) {
            readequado = false;
        }
        return readequado;
    }

    /**
     * Passing null stores false instead of null.
     */
    public void setReadequado(Boolean readequado) {
        if (readequado == null) {
            readequado = false;
        }
        this.readequado = readequado;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PLicitacaoLote other = (PLicitacaoLote) obj;
        // The same reference or an equal value counts as a match, so two lotes with null codes are
        // equal.
        if (this.codigo != other.codigo && (this.codigo == null || !this.codigo.equals(other.codigo))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Code 3 gives 97 * 7 + 3 = 682, and a null code gives 679.
        int hash = 7;
        hash = 97 * hash + (this.codigo != null ? this.codigo.hashCode() : 0);
        return hash;
    }
}
