/*
 * JPA entity for one row of table PLanceLote. It ties a bid value (valor) and the prior value
 * (valorAnt) to a PLicitacao, a PLoteClassificacao and a PFornecedor. The key codigo comes from
 * the database identity column and has no setter here, so only the persistence provider assigns
 * it. equals and hashCode depend on codigo alone.
 */
package hlh.licitacao.plicitacao;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "PLanceLote")
public class PLanceLote implements Serializable {

    /**
     * Starts at 0 rather than null, which equals and hashCode treat as an ordinary key value until
     * the provider stores the generated one.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "CodLanceLote")
    private Integer codigo = 0;
    /**
     * All three references have non-null join columns, so they must be set before insert.
     * Persisting or merging a lance cascades the same operation to the referenced entity.
     */
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST})
    @JoinColumn(name = "CodLicitacao", nullable = false)
    private PLicitacao licitacao;    
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST})
    @JoinColumn(name = "CodLoteClassificacao", nullable = false)
    private PLoteClassificacao loteClass;
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST})
    @JoinColumn(name = "CodFornecedor", nullable = false)
    private PFornecedor fornecedor;
	/**
	 * Both values are DECIMAL(11,4): 11 digits with 4 after the point, so the largest magnitude is
	 * 9999999.9999.
	 */
	@Column(name = "ValorAnt", columnDefinition = "DECIMAL(11,4)")
    private BigDecimal valorAnt;
    @Column(name = "Valor", columnDefinition = "DECIMAL(11,4)")
    private BigDecimal valor;
    @Column(name = "TipoValor")
    private int tipoValor = 0;
    /**
     * The column accepts NULL, but the accessors below turn null into 0.
     */
    @Column(name = "TipoLance", length = 5, nullable = true)
    private Integer tipoLance = 0;   

    /**
     * @return the codigo
     */
    public Integer getCodigo() {
        return codigo;
    }

    /**
     * @return the fornecedor
     */
    public PFornecedor getFornecedor() {
        return fornecedor;
    }

    /**
     * @param fornecedor the fornecedor to set
     */
    public void setFornecedor(PFornecedor fornecedor) {
        this.fornecedor = fornecedor;
    }

    /**
     * @return the licitacao
     */
    public PLicitacao getLicitacao() {
        return licitacao;
    }

    /**
     * @param licitacao the licitacao to set
     */
    public void setLicitacao(PLicitacao licitacao) {
        this.licitacao = licitacao;
    }

    /**
     * @return the tipoValor
     */
    public int getTipoValor() {
        return tipoValor;
    }

    /**
     * @param tipoValor the tipoValor to set
     */
    public void setTipoValor(int tipoValor) {
        this.tipoValor = tipoValor;
    }

    /**
     * @return the valor
     */
    public BigDecimal getValor() {
        return valor;
    }

    /**
     * @param valor the valor to set
     */
    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    /**
     * @return the valorAnt
     */
    public BigDecimal getValorAnt() {
        return valorAnt;
    }

    /**
     * @param valorAnt the valorAnt to set
     */
    public void setValorAnt(BigDecimal valorAnt) {
        this.valorAnt = valorAnt;
    }

    /**
     * @return the loteClass
     */
    public PLoteClassificacao getLoteClass() {
        return loteClass;
    }

    /**
     * @param loteClass the loteClass to set
     */
    public void setLoteClass(PLoteClassificacao loteClass) {
        this.loteClass = loteClass;
    }

    /**
     * @return the tipoLance
     */
    public Integer getTipoLance() {
        // Annotations sit on fields, so the provider can load NULL straight into tipoLance without
        // passing through the setter. The getter then writes 0 back, so later reads and saves see
        // 0.
        if (tipoLance == null) {
            tipoLance = 0;
        }
        return tipoLance;
    }

    /**
     * @param tipoLance the tipoLance to set
     */
    public void setTipoLance(Integer tipoLance) {
        // Maps null to 0 so this setter never leaves the field null.
        if (tipoLance == null) {
            tipoLance = 0;
        }
        this.tipoLance = tipoLance;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PLanceLote other = (PLanceLote) obj;
        // The reference check covers both-null and the same boxed Integer; otherwise equals
        // decides. Two unsaved instances holding the initial literal 0 share the cached
        // Integer.valueOf(0), so they compare equal.
        if (this.codigo != other.codigo && (this.codigo == null || !this.codigo.equals(other.codigo))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Example: codigo 5 gives 29 * 7 + 5 = 208. Both codigo 0 and null give 203.
        hash = 29 * hash + (this.codigo != null ? this.codigo.hashCode() : 0);
        return hash;
    }
}
