package garvavan.entidades;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Holds the working settings of one entity record; its key is assigned by the caller, not
 * generated.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "Parametros")
public class EParametros implements Serializable {

    public EParametros() {
        super();
    }
    /**
     * No generation strategy, so setCodigo must be called before persisting or the non-null key is
     * missing.
     */
    @Id //define o id
    @Column(name = "CodParametro", nullable = false)
    private Integer codigo;
    @Column(name = "Entidade", length = 250, nullable = false)
    private String entidade;
    @Column(name = "Cidade", length = 100, nullable = false)
    private String cidade;
    /**
     * Stored as a primitive, so an unset value persists as 0 rather than failing the not-null
     * constraint.
     */
    @Column(name = "CodTipo", nullable = false)
    private int codTipo;
    @Column(name = "Tipo", length = 50, nullable = false)
    private String tipo;
    /**
     * Starts at 1, so a new record without an explicit choice is saved with code 1 paired with
     * whatever tipoBalizamento text is set.
     */
    @Column(name ="CodTipoBalizamento", nullable = false)
    private int codTipoBalizamento=1;
    @Column(name ="TipoBalizamento", length = 50, nullable = false)
    private String tipoBalizamento;
    
    @Column(name ="CodLicitacao", nullable = false)
    private Integer codLicitacao;
    @Column(name ="CodCotacao", nullable = false)
    private Integer codCotacao;
    /**
     * No length given, so the column uses the provider default size for strings.
     */
    @Column(name ="Modalidade",  nullable = false)
    private String modalidade;
    @Column(name ="NProcesso", length = 30,  nullable = false)
    private String NProcesso;
    @Column(name ="Objeto", length = 250,  nullable = false)
    private String objeto;
    /**
     * CNPJ and razaoSocial default to empty strings rather than null, so a new record writes empty
     * text when left unset.
     */
    @Column(name = "CNPJ", length = 30, nullable = true)
    private String CNPJ="";
    
    @Column(name = "RazaoSocial", length = 250, nullable = true)
    private String razaoSocial="";
    /**
     * Uses java.sql.Date, which carries only the day; null is allowed and is the default.
     */
    @Column(name = "PrazoEntrega",  nullable = true)
    private Date prazoEntrega=null;

    /**
     * @return the NProcesso
     */
    public String getNProcesso() {
        return NProcesso;
    }

    /**
     * @param NProcesso the NProcesso to set
     */
    public void setNProcesso(String NProcesso) {
        this.NProcesso = NProcesso;
    }

    /**
     * @return the cidade
     */
    public String getCidade() {
        return cidade;
    }

    /**
     * @param cidade the cidade to set
     */
    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    /**
     * @return the codCotacao
     */
    public Integer getCodCotacao() {
        return codCotacao;
    }

    /**
     * @param codCotacao the codCotacao to set
     */
    public void setCodCotacao(Integer codCotacao) {
        this.codCotacao = codCotacao;
    }

    /**
     * @return the codLicitacao
     */
    public Integer getCodLicitacao() {
        return codLicitacao;
    }

    /**
     * @param codLicitacao the codLicitacao to set
     */
    public void setCodLicitacao(Integer codLicitacao) {
        this.codLicitacao = codLicitacao;
    }

    /**
     * @return the codigo
     */
    public Integer getCodigo() {
        return codigo;
    }

    /**
     * @param codigo the codigo to set
     */
    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    /**
     * @return the entidade
     */
    public String getEntidade() {
        return entidade;
    }

    /**
     * @param entidade the entidade to set
     */
    public void setEntidade(String entidade) {
        this.entidade = entidade;
    }

    /**
     * @return the modalidade
     */
    public String getModalidade() {
        return modalidade;
    }

    /**
     * @param modalidade the modalidade to set
     */
    public void setModalidade(String modalidade) {
        this.modalidade = modalidade;
    }

    /**
     * @return the objeto
     */
    public String getObjeto() {
        return objeto;
    }

    /**
     * @param objeto the objeto to set
     */
    public void setObjeto(String objeto) {
        this.objeto = objeto;
    }
    /**
     * @return the codTipo
     */
    public int getCodTipo() {
        return codTipo;        
    }

    /**
     * @param codTipo the codTipo to set
     */
    public void setCodTipo(int codTipo) {
        this.codTipo = codTipo;
    }

    /**
     * @return the codTipoBalizamento
     */
    public int getCodTipoBalizamento() {
        return codTipoBalizamento;
    }

    /**
     * @param codTipoBalizamento the codTipoBalizamento to set
     */
    public void setCodTipoBalizamento(int codTipoBalizamento) {
        this.codTipoBalizamento = codTipoBalizamento;
    }

    /**
     * @return the CNPJ
     */
    public String getCNPJ() {
        return CNPJ;
    }

    /**
     * @param CNPJ the CNPJ to set
     */
    public void setCNPJ(String CNPJ) {
        this.CNPJ = CNPJ;
    }

    /**
     * @return the prazoEntrega
     */
    public Date getPrazoEntrega() {
        return prazoEntrega;
    }

    /**
     * @param prazoEntrega the prazoEntrega to set
     */
    public void setPrazoEntrega(Date prazoEntrega) {
        this.prazoEntrega = prazoEntrega;
    }

    /**
     * @return the razaoSocial
     */
    public String getRazaoSocial() {
        return razaoSocial;
    }

    /**
     * @param razaoSocial the razaoSocial to set
     */
    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    /**
     * @return the tipo
     */
    public String getTipo() {
        return tipo;
    }

    /**
     * @param tipo the tipo to set
     */
    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    /**
     * @return the tipoBalizamento
     */
    public String getTipoBalizamento() {
        return tipoBalizamento;
    }

    /**
     * @param tipoBalizamento the tipoBalizamento to set
     */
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
        final EParametros other = (EParametros) obj;
        // Equality depends only on codigo, so two records with the same key but different contents
        // compare equal.
        if (this.codigo != other.codigo && (this.codigo == null || !this.codigo.equals(other.codigo))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing codigo alone; a null key hashes to 69.
        int hash = 3;
        hash = 23 * hash + (this.codigo != null ? this.codigo.hashCode() : 0);
        return hash;
    }
}
