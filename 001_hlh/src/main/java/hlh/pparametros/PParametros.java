/*
 * Maps one row of table PParametros holding the contracting entity's name, address, tax and
 * contact data and its coat-of-arms image. It offers getters only. Because the annotations sit on
 * the fields, the JPA provider fills those private fields directly, so nothing in this class
 * writes them.
 */
package hlh.pparametros;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * Parâmetros da entidade contratante; o programa lê o registro de código 1.
 */
@Entity
@Table(name = "PParametros")
public class PParametros implements Serializable {

    /**
     * Key of the row; stays 0 until a loaded row replaces it.
     */
    @Id
    @Column(name = "Codigo")
    private Integer codigo = 0;
    /**
     * Only Entidade is declared not null; every other column may be read back as null.
     */
    @Column(name = "Entidade", length = 250, nullable = false)
    private String entidade;
    @Column(name = "Endereco", length = 100)
    private String endereco;
    @Column(name = "Bairro", length = 50)
    private String bairro;
    @Column(name = "Cidade", length = 100)
    private String cidade;
    @Column(name = "UF", length = 2)
    private String UF;
    @Column(name = "Cep", length = 9)
    private String cep;
    @Column(name = "CNPJ", length = 18)
    private String CNPJ;
    @Column(name = "InscEstadual", length = 20)
    private String inscEstadual;
    @Column(name = "Telefone", length = 14)
    private String telefone;
    @Column(name = "Fax", length = 14)
    private String fax;
    @Column(name = "Email", length = 50)
    private String email;
    @Column(name = "Contato", length = 100)
    private String contato;
    @Column(name = "Prefeito", length = 100)
    private String prefeito;
    @Column(name = "Slogan", length = 250)
    private String slogan;
    /**
     * Kept as text of up to 4 characters rather than as a number, so any leading zeros stay.
     */
    @Column(name = "CodMunSicon", length = 4)
    private String codMunSicon;
    /** Imagem do brasão (bytes do arquivo) */
    @Lob
    @Column(name = "Brasao")
    private byte[] brasao;

    public Integer getCodigo() {
        return codigo;
    }

    public String getEntidade() {
        return entidade;
    }

    public String getEndereco() {
        return endereco;
    }

    public String getBairro() {
        return bairro;
    }

    public String getCidade() {
        return cidade;
    }

    public String getUF() {
        return UF;
    }

    public String getCep() {
        return cep;
    }

    public String getCNPJ() {
        return CNPJ;
    }

    public String getInscEstadual() {
        return inscEstadual;
    }

    public String getTelefone() {
        return telefone;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    public String getContato() {
        return contato;
    }

    public String getPrefeito() {
        return prefeito;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getCodMunSicon() {
        return codMunSicon;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it reach this object's state.
     */
    public byte[] getBrasao() {
        return brasao;
    }
}
