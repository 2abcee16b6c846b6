package br.com.bellavex.sac.webservice.entidades;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB can bind this class as a root element only because it has a public no-argument constructor.
 * Every exposed property goes through a getter/setter pair, so the field names do not drive the
 * XML element names.
 */
@XmlRootElement
public class WSCalculoIPTU implements Serializable {
    /**
     * Keep this value fixed while changing fields if previously serialized instances must still
     * deserialize. Changing it makes Java serialization reject streams written with the old value.
     */
    private static final long serialVersionUID = -8497995653705649818L;

    /**
     * Every property below is exposed through a getter/setter pair. With JAXB's default access
     * type, the element names come from those accessor names, not from these field names.
     */
    private Integer codigo;
    private Integer cExercicio;
    private Long cDtCalculo;
    private String nomePessoa;

    private Integer cCdPessoa;
    private Integer pTipo;
    private String pCnpj;
    private String pNumero;
    private String pComplemento;
    private String pCep;
    private String pDescEndereco;
    private String nomeBairro;
    private String nomeDistrito;
    private String nomeCidade;
    private String pUf;

    private String numero2;
    private String complemento2;
    private String cep2;
    private String nomeLogradouro2;
    private String abreviatura2;
    private String nomeBairro2;
    private String nomeDistrito2;
    private String nomeCidade2;
    private String uf2;

    private Integer cIImovel;
    private String inscricao;
    /**
     * The BigDecimal amounts start at ZERO, so an instance that is never filled in still yields 0
     * for them rather than null. Their setters store whatever they are given, null included, so
     * that starting value can be overwritten.
     */
    private BigDecimal iTestada = BigDecimal.ZERO;
    private String iQuadraCartorio;
    private String iLoteCartorio;
    private BigDecimal iLadoDireito = BigDecimal.ZERO;
    private BigDecimal iLadoEsquerdo = BigDecimal.ZERO;
    private BigDecimal iFundos = BigDecimal.ZERO;
    private BigDecimal cIAreaTerreno = BigDecimal.ZERO;
    private BigDecimal cIFracaoIdeal = BigDecimal.ZERO;
    private BigDecimal cIAreaConstrucao = BigDecimal.ZERO;
    private BigDecimal cIVlrMTerreno = BigDecimal.ZERO;
    private BigDecimal cIVlrMConstrucao = BigDecimal.ZERO;
    private BigDecimal cIPontosTerreno = BigDecimal.ZERO;
    private BigDecimal cIPontosConstrucao = BigDecimal.ZERO;
    private BigDecimal cIVlrTerreno = BigDecimal.ZERO;
    private BigDecimal cIVlrConstrucao = BigDecimal.ZERO;
    private BigDecimal cIAliquotaTerreno = BigDecimal.ZERO;
    private BigDecimal cIAliquotaConstrucao = BigDecimal.ZERO;
    private BigDecimal cIVlrImpostoPredial = BigDecimal.ZERO;
    private BigDecimal cIVlrImpostoTerritorial = BigDecimal.ZERO;

    /**
     * A Boolean object rather than a primitive, so this can be null, meaning "not set". Code that
     * unboxes it directly throws a NullPointerException in that case.
     */
    private Boolean paraDescGeralBCI;
    private String cHistorico;
    private String tCodigoOrcamentario;
    private String tSigla;

    /**
     * Starts at ZERO like the other amounts. It is not computed from the land and construction
     * values here; it holds only what a caller sets.
     */
    private BigDecimal cIValorVenalTotal = BigDecimal.ZERO;

    private String codOrc1;
    private String sigla1;
    /**
     * The numbered groups (codOrc, sigla, vlrTributo, cvt for 1 to 5) are independent fields.
     * Nothing here ties them together or keeps them in order, so a caller may fill any subset.
     */
    private BigDecimal vlrTributo1 = BigDecimal.ZERO;
    private BigDecimal cvt1 = BigDecimal.ZERO;

    private String codOrc2;
    private String sigla2;
    private BigDecimal vlrTributo2 = BigDecimal.ZERO;
    private BigDecimal cvt2 = BigDecimal.ZERO;

    private String codOrc3;
    private String sigla3;
    private BigDecimal vlrTributo3 = BigDecimal.ZERO;
    private BigDecimal cvt3 = BigDecimal.ZERO;

    private String codOrc4;
    private String sigla4;
    private BigDecimal vlrTributo4 = BigDecimal.ZERO;
    private BigDecimal cvt4 = BigDecimal.ZERO;

    private String codOrc5;
    private String sigla5;
    private BigDecimal vlrTributo5 = BigDecimal.ZERO;
    private BigDecimal cvt5 = BigDecimal.ZERO;

    private String codigoOrcExp;
    private String siglaTExp;
    private BigDecimal valorExp = BigDecimal.ZERO;

    private String codigoOrcReem;
    private String siglaTReem;

    private String p2Nome;

    private String tipoImovel;
    private Integer estado;
    
    /**
     * The list is created empty, so a fresh instance returns an empty list rather than null. For
     * Java serialization of this object to succeed, the elements must themselves be serializable.
     */
    private List<WSParcelaIPTU> parcelas = new ArrayList<WSParcelaIPTU>();

    /**
     * Required public no-argument constructor for JAXB and bean tooling. It sets nothing beyond
     * the field initializers.
     */
    public WSCalculoIPTU() {
        super();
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
     * @return the cExercicio
     */
    public Integer getcExercicio() {
        return cExercicio;
    }

    /**
     * @param cExercicio the cExercicio to set
     */
    public void setcExercicio(Integer cExercicio) {
        this.cExercicio = cExercicio;
    }

    /**
     * @return the cDtCalculo
     */
    public Long getcDtCalculo() {
        return cDtCalculo;
    }

    /**
     * @param cDtCalculo the cDtCalculo to set
     */
    public void setcDtCalculo(Long cDtCalculo) {
        this.cDtCalculo = cDtCalculo;
    }

    /**
     * @return the nomePessoa
     */
    public String getNomePessoa() {
        return nomePessoa;
    }

    /**
     * @param nomePessoa the nomePessoa to set
     */
    public void setNomePessoa(String nomePessoa) {
        this.nomePessoa = nomePessoa;
    }

    /**
     * @return the cCdPessoa
     */
    public Integer getcCdPessoa() {
        return cCdPessoa;
    }

    /**
     * @param cCdPessoa the cCdPessoa to set
     */
    public void setcCdPessoa(Integer cCdPessoa) {
        this.cCdPessoa = cCdPessoa;
    }

    /**
     * @return the pTipo
     */
    public Integer getpTipo() {
        return pTipo;
    }

    /**
     * @param pTipo the pTipo to set
     */
    public void setpTipo(Integer pTipo) {
        this.pTipo = pTipo;
    }
    
    /**
     * @return the pCnpj
     */
    public String getpCnpj() {
        return pCnpj;
    }

    /**
     * @param pCnpj the pCnpj to set
     */
    public void setpCnpj(String pCnpj) {
        this.pCnpj = pCnpj;
    }

    /**
     * @return the pNumero
     */
    public String getpNumero() {
        return pNumero;
    }

    /**
     * @param pNumero the pNumero to set
     */
    public void setpNumero(String pNumero) {
        this.pNumero = pNumero;
    }

    /**
     * @return the pComplemento
     */
    public String getpComplemento() {
        return pComplemento;
    }

    /**
     * @param pComplemento the pComplemento to set
     */
    public void setpComplemento(String pComplemento) {
        this.pComplemento = pComplemento;
    }

    /**
     * @return the pCep
     */
    public String getpCep() {
        return pCep;
    }

    /**
     * @param pCep the pCep to set
     */
    public void setpCep(String pCep) {
        this.pCep = pCep;
    }

    /**
     * @return the pDescEndereco
     */
    public String getpDescEndereco() {
        return pDescEndereco;
    }

    /**
     * @param pDescEndereco the pDescEndereco to set
     */
    public void setpDescEndereco(String pDescEndereco) {
        this.pDescEndereco = pDescEndereco;
    }

    /**
     * @return the nomeBairro
     */
    public String getNomeBairro() {
        return nomeBairro;
    }

    /**
     * @param nomeBairro the nomeBairro to set
     */
    public void setNomeBairro(String nomeBairro) {
        this.nomeBairro = nomeBairro;
    }

    /**
     * @return the nomeDistrito
     */
    public String getNomeDistrito() {
        return nomeDistrito;
    }

    /**
     * @param nomeDistrito the nomeDistrito to set
     */
    public void setNomeDistrito(String nomeDistrito) {
        this.nomeDistrito = nomeDistrito;
    }

    /**
     * @return the nomeCidade
     */
    public String getNomeCidade() {
        return nomeCidade;
    }

    /**
     * @param nomeCidade the nomeCidade to set
     */
    public void setNomeCidade(String nomeCidade) {
        this.nomeCidade = nomeCidade;
    }

    /**
     * @return the pUf
     */
    public String getpUf() {
        return pUf;
    }

    /**
     * @param pUf the pUf to set
     */
    public void setpUf(String pUf) {
        this.pUf = pUf;
    }

    /**
     * @return the numero2
     */
    public String getNumero2() {
        return numero2;
    }

    /**
     * @param numero2 the numero2 to set
     */
    public void setNumero2(String numero2) {
        this.numero2 = numero2;
    }

    /**
     * @return the complemento2
     */
    public String getComplemento2() {
        return complemento2;
    }

    /**
     * @param complemento2 the complemento2 to set
     */
    public void setComplemento2(String complemento2) {
        this.complemento2 = complemento2;
    }

    /**
     * @return the cep2
     */
    public String getCep2() {
        return cep2;
    }

    /**
     * @param cep2 the cep2 to set
     */
    public void setCep2(String cep2) {
        this.cep2 = cep2;
    }

    /**
     * @return the nomeLogradouro2
     */
    public String getNomeLogradouro2() {
        return nomeLogradouro2;
    }

    /**
     * @param nomeLogradouro2 the nomeLogradouro2 to set
     */
    public void setNomeLogradouro2(String nomeLogradouro2) {
        this.nomeLogradouro2 = nomeLogradouro2;
    }

    /**
     * @return the abreviatura2
     */
    public String getAbreviatura2() {
        return abreviatura2;
    }

    /**
     * @param abreviatura2 the abreviatura2 to set
     */
    public void setAbreviatura2(String abreviatura2) {
        this.abreviatura2 = abreviatura2;
    }

    /**
     * @return the nomeBairro2
     */
    public String getNomeBairro2() {
        return nomeBairro2;
    }

    /**
     * @param nomeBairro2 the nomeBairro2 to set
     */
    public void setNomeBairro2(String nomeBairro2) {
        this.nomeBairro2 = nomeBairro2;
    }

    /**
     * @return the nomeDistrito2
     */
    public String getNomeDistrito2() {
        return nomeDistrito2;
    }

    /**
     * @param nomeDistrito2 the nomeDistrito2 to set
     */
    public void setNomeDistrito2(String nomeDistrito2) {
        this.nomeDistrito2 = nomeDistrito2;
    }

    /**
     * @return the nomeCidade2
     */
    public String getNomeCidade2() {
        return nomeCidade2;
    }

    /**
     * @param nomeCidade2 the nomeCidade2 to set
     */
    public void setNomeCidade2(String nomeCidade2) {
        this.nomeCidade2 = nomeCidade2;
    }

    /**
     * @return the uf2
     */
    public String getUf2() {
        return uf2;
    }

    /**
     * @param uf2 the uf2 to set
     */
    public void setUf2(String uf2) {
        this.uf2 = uf2;
    }
    
    /**
     * @return the cIImovel
     */
    public Integer getcIImovel() {
        return cIImovel;
    }

    /**
     * @param cIImovel the cIImovel to set
     */
    public void setcIImovel(Integer cIImovel) {
        this.cIImovel = cIImovel;
    }

    /**
     * @return the inscricao
     */
    public String getInscricao() {
        return inscricao;
    }

    /**
     * @param inscricao the inscricao to set
     */
    public void setInscricao(String inscricao) {
        this.inscricao = inscricao;
    }

    /**
     * @return the iTestada
     */
    public BigDecimal getiTestada() {
        return iTestada;
    }

    /**
     * @param iTestada the iTestada to set
     */
    public void setiTestada(BigDecimal iTestada) {
        this.iTestada = iTestada;
    }

    /**
     * @return the iQuadraCartorio
     */
    public String getiQuadraCartorio() {
        return iQuadraCartorio;
    }

    /**
     * @param iQuadraCartorio the iQuadraCartorio to set
     */
    public void setiQuadraCartorio(String iQuadraCartorio) {
        this.iQuadraCartorio = iQuadraCartorio;
    }

    /**
     * @return the iLoteCartorio
     */
    public String getiLoteCartorio() {
        return iLoteCartorio;
    }

    /**
     * @param iLoteCartorio the iLoteCartorio to set
     */
    public void setiLoteCartorio(String iLoteCartorio) {
        this.iLoteCartorio = iLoteCartorio;
    }

    /**
     * @return the iLadoDireito
     */
    public BigDecimal getiLadoDireito() {
        return iLadoDireito;
    }

    /**
     * @param iLadoDireito the iLadoDireito to set
     */
    public void setiLadoDireito(BigDecimal iLadoDireito) {
        this.iLadoDireito = iLadoDireito;
    }

    /**
     * @return the iLadoEsquerdo
     */
    public BigDecimal getiLadoEsquerdo() {
        return iLadoEsquerdo;
    }

    /**
     * @param iLadoEsquerdo the iLadoEsquerdo to set
     */
    public void setiLadoEsquerdo(BigDecimal iLadoEsquerdo) {
        this.iLadoEsquerdo = iLadoEsquerdo;
    }

    /**
     * @return the iFundos
     */
    public BigDecimal getiFundos() {
        return iFundos;
    }

    /**
     * @param iFundos the iFundos to set
     */
    public void setiFundos(BigDecimal iFundos) {
        this.iFundos = iFundos;
    }

    /**
     * @return the cIAreaTerreno
     */
    public BigDecimal getcIAreaTerreno() {
        return cIAreaTerreno;
    }

    /**
     * @param cIAreaTerreno the cIAreaTerreno to set
     */
    public void setcIAreaTerreno(BigDecimal cIAreaTerreno) {
        this.cIAreaTerreno = cIAreaTerreno;
    }

    /**
     * @return the cIFracaoIdeal
     */
    public BigDecimal getcIFracaoIdeal() {
        return cIFracaoIdeal;
    }

    /**
     * @param cIFracaoIdeal the cIFracaoIdeal to set
     */
    public void setcIFracaoIdeal(BigDecimal cIFracaoIdeal) {
        this.cIFracaoIdeal = cIFracaoIdeal;
    }

    /**
     * @return the cIAreaConstrucao
     */
    public BigDecimal getcIAreaConstrucao() {
        return cIAreaConstrucao;
    }

    /**
     * @param cIAreaConstrucao the cIAreaConstrucao to set
     */
    public void setcIAreaConstrucao(BigDecimal cIAreaConstrucao) {
        this.cIAreaConstrucao = cIAreaConstrucao;
    }

    /**
     * @return the cIVlrMTerreno
     */
    public BigDecimal getcIVlrMTerreno() {
        return cIVlrMTerreno;
    }

    /**
     * @param cIVlrMTerreno the cIVlrMTerreno to set
     */
    public void setcIVlrMTerreno(BigDecimal cIVlrMTerreno) {
        this.cIVlrMTerreno = cIVlrMTerreno;
    }

    /**
     * @return the cIVlrMConstrucao
     */
    public BigDecimal getcIVlrMConstrucao() {
        return cIVlrMConstrucao;
    }

    /**
     * @param cIVlrMConstrucao the cIVlrMConstrucao to set
     */
    public void setcIVlrMConstrucao(BigDecimal cIVlrMConstrucao) {
        this.cIVlrMConstrucao = cIVlrMConstrucao;
    }

    /**
     * @return the cIPontosTerreno
     */
    public BigDecimal getcIPontosTerreno() {
        return cIPontosTerreno;
    }

    /**
     * @param cIPontosTerreno the cIPontosTerreno to set
     */
    public void setcIPontosTerreno(BigDecimal cIPontosTerreno) {
        this.cIPontosTerreno = cIPontosTerreno;
    }

    /**
     * @return the cIPontosConstrucao
     */
    public BigDecimal getcIPontosConstrucao() {
        return cIPontosConstrucao;
    }

    /**
     * @param cIPontosConstrucao the cIPontosConstrucao to set
     */
    public void setcIPontosConstrucao(BigDecimal cIPontosConstrucao) {
        this.cIPontosConstrucao = cIPontosConstrucao;
    }

    /**
     * @return the cIVlrTerreno
     */
    public BigDecimal getcIVlrTerreno() {
        return cIVlrTerreno;
    }

    /**
     * @param cIVlrTerreno the cIVlrTerreno to set
     */
    public void setcIVlrTerreno(BigDecimal cIVlrTerreno) {
        this.cIVlrTerreno = cIVlrTerreno;
    }

    /**
     * @return the cIVlrConstrucao
     */
    public BigDecimal getcIVlrConstrucao() {
        return cIVlrConstrucao;
    }

    /**
     * @param cIVlrConstrucao the cIVlrConstrucao to set
     */
    public void setcIVlrConstrucao(BigDecimal cIVlrConstrucao) {
        this.cIVlrConstrucao = cIVlrConstrucao;
    }

    /**
     * @return the cIAliquotaTerreno
     */
    public BigDecimal getcIAliquotaTerreno() {
        return cIAliquotaTerreno;
    }

    /**
     * @param cIAliquotaTerreno the cIAliquotaTerreno to set
     */
    public void setcIAliquotaTerreno(BigDecimal cIAliquotaTerreno) {
        this.cIAliquotaTerreno = cIAliquotaTerreno;
    }

    /**
     * @return the cIAliquotaConstrucao
     */
    public BigDecimal getcIAliquotaConstrucao() {
        return cIAliquotaConstrucao;
    }

    /**
     * @param cIAliquotaConstrucao the cIAliquotaConstrucao to set
     */
    public void setcIAliquotaConstrucao(BigDecimal cIAliquotaConstrucao) {
        this.cIAliquotaConstrucao = cIAliquotaConstrucao;
    }

    /**
     * @return the cIVlrImpostoPredial
     */
    public BigDecimal getcIVlrImpostoPredial() {
        return cIVlrImpostoPredial;
    }

    /**
     * @param cIVlrImpostoPredial the cIVlrImpostoPredial to set
     */
    public void setcIVlrImpostoPredial(BigDecimal cIVlrImpostoPredial) {
        this.cIVlrImpostoPredial = cIVlrImpostoPredial;
    }

    /**
     * @return the cIVlrImpostoTerritorial
     */
    public BigDecimal getcIVlrImpostoTerritorial() {
        return cIVlrImpostoTerritorial;
    }

    /**
     * @param cIVlrImpostoTerritorial the cIVlrImpostoTerritorial to set
     */
    public void setcIVlrImpostoTerritorial(BigDecimal cIVlrImpostoTerritorial) {
        this.cIVlrImpostoTerritorial = cIVlrImpostoTerritorial;
    }

    /**
     * @return the paraDescGeralBCI
     */
    public Boolean getParaDescGeralBCI() {
        return paraDescGeralBCI;
    }

    /**
     * @param paraDescGeralBCI the paraDescGeralBCI to set
     */
    public void setParaDescGeralBCI(Boolean paraDescGeralBCI) {
        this.paraDescGeralBCI = paraDescGeralBCI;
    }

    /**
     * @return the cHistorico
     */
    public String getcHistorico() {
        return cHistorico;
    }

    /**
     * @param cHistorico the cHistorico to set
     */
    public void setcHistorico(String cHistorico) {
        this.cHistorico = cHistorico;
    }

    /**
     * @return the tCodigoOrcamentario
     */
    public String gettCodigoOrcamentario() {
        return tCodigoOrcamentario;
    }

    /**
     * @param tCodigoOrcamentario the tCodigoOrcamentario to set
     */
    public void settCodigoOrcamentario(String tCodigoOrcamentario) {
        this.tCodigoOrcamentario = tCodigoOrcamentario;
    }

    /**
     * @return the tSigla
     */
    public String gettSigla() {
        return tSigla;
    }

    /**
     * @param tSigla the tSigla to set
     */
    public void settSigla(String tSigla) {
        this.tSigla = tSigla;
    }

    /**
     * @return the cIValorVenalTotal
     */
    public BigDecimal getcIValorVenalTotal() {
        return cIValorVenalTotal;
    }

    /**
     * @param cIValorVenalTotal the cIValorVenalTotal to set
     */
    public void setcIValorVenalTotal(BigDecimal cIValorVenalTotal) {
        this.cIValorVenalTotal = cIValorVenalTotal;
    }

    /**
     * @return the codOrc1
     */
    public String getCodOrc1() {
        return codOrc1;
    }

    /**
     * @param codOrc1 the codOrc1 to set
     */
    public void setCodOrc1(String codOrc1) {
        this.codOrc1 = codOrc1;
    }

    /**
     * @return the sigla1
     */
    public String getSigla1() {
        return sigla1;
    }

    /**
     * @param sigla1 the sigla1 to set
     */
    public void setSigla1(String sigla1) {
        this.sigla1 = sigla1;
    }

    /**
     * @return the vlrTributo1
     */
    public BigDecimal getVlrTributo1() {
        return vlrTributo1;
    }

    /**
     * @param vlrTributo1 the vlrTributo1 to set
     */
    public void setVlrTributo1(BigDecimal vlrTributo1) {
        this.vlrTributo1 = vlrTributo1;
    }

    /**
     * @return the cvt1
     */
    public BigDecimal getCvt1() {
        return cvt1;
    }

    /**
     * @param cvt1 the cvt1 to set
     */
    public void setCvt1(BigDecimal cvt1) {
        this.cvt1 = cvt1;
    }

    /**
     * @return the codOrc2
     */
    public String getCodOrc2() {
        return codOrc2;
    }

    /**
     * @param codOrc2 the codOrc2 to set
     */
    public void setCodOrc2(String codOrc2) {
        this.codOrc2 = codOrc2;
    }

    /**
     * @return the sigla2
     */
    public String getSigla2() {
        return sigla2;
    }

    /**
     * @param sigla2 the sigla2 to set
     */
    public void setSigla2(String sigla2) {
        this.sigla2 = sigla2;
    }

    /**
     * @return the vlrTributo2
     */
    public BigDecimal getVlrTributo2() {
        return vlrTributo2;
    }

    /**
     * @param vlrTributo2 the vlrTributo2 to set
     */
    public void setVlrTributo2(BigDecimal vlrTributo2) {
        this.vlrTributo2 = vlrTributo2;
    }

    /**
     * @return the cvt2
     */
    public BigDecimal getCvt2() {
        return cvt2;
    }

    /**
     * @param cvt2 the cvt2 to set
     */
    public void setCvt2(BigDecimal cvt2) {
        this.cvt2 = cvt2;
    }

    /**
     * @return the codOrc3
     */
    public String getCodOrc3() {
        return codOrc3;
    }

    /**
     * @param codOrc3 the codOrc3 to set
     */
    public void setCodOrc3(String codOrc3) {
        this.codOrc3 = codOrc3;
    }

    /**
     * @return the sigla3
     */
    public String getSigla3() {
        return sigla3;
    }

    /**
     * @param sigla3 the sigla3 to set
     */
    public void setSigla3(String sigla3) {
        this.sigla3 = sigla3;
    }

    /**
     * @return the vlrTributo3
     */
    public BigDecimal getVlrTributo3() {
        return vlrTributo3;
    }

    /**
     * @param vlrTributo3 the vlrTributo3 to set
     */
    public void setVlrTributo3(BigDecimal vlrTributo3) {
        this.vlrTributo3 = vlrTributo3;
    }

    /**
     * @return the cvt3
     */
    public BigDecimal getCvt3() {
        return cvt3;
    }

    /**
     * @param cvt3 the cvt3 to set
     */
    public void setCvt3(BigDecimal cvt3) {
        this.cvt3 = cvt3;
    }

    /**
     * @return the codOrc4
     */
    public String getCodOrc4() {
        return codOrc4;
    }

    /**
     * @param codOrc4 the codOrc4 to set
     */
    public void setCodOrc4(String codOrc4) {
        this.codOrc4 = codOrc4;
    }

    /**
     * @return the sigla4
     */
    public String getSigla4() {
        return sigla4;
    }

    /**
     * @param sigla4 the sigla4 to set
     */
    public void setSigla4(String sigla4) {
        this.sigla4 = sigla4;
    }

    /**
     * @return the vlrTributo4
     */
    public BigDecimal getVlrTributo4() {
        return vlrTributo4;
    }

    /**
     * @param vlrTributo4 the vlrTributo4 to set
     */
    public void setVlrTributo4(BigDecimal vlrTributo4) {
        this.vlrTributo4 = vlrTributo4;
    }

    /**
     * @return the cvt4
     */
    public BigDecimal getCvt4() {
        return cvt4;
    }

    /**
     * @param cvt4 the cvt4 to set
     */
    public void setCvt4(BigDecimal cvt4) {
        this.cvt4 = cvt4;
    }

    /**
     * @return the codOrc5
     */
    public String getCodOrc5() {
        return codOrc5;
    }

    /**
     * @param codOrc5 the codOrc5 to set
     */
    public void setCodOrc5(String codOrc5) {
        this.codOrc5 = codOrc5;
    }

    /**
     * @return the sigla5
     */
    public String getSigla5() {
        return sigla5;
    }

    /**
     * @param sigla5 the sigla5 to set
     */
    public void setSigla5(String sigla5) {
        this.sigla5 = sigla5;
    }

    /**
     * @return the vlrTributo5
     */
    public BigDecimal getVlrTributo5() {
        return vlrTributo5;
    }

    /**
     * @param vlrTributo5 the vlrTributo5 to set
     */
    public void setVlrTributo5(BigDecimal vlrTributo5) {
        this.vlrTributo5 = vlrTributo5;
    }

    /**
     * @return the cvt5
     */
    public BigDecimal getCvt5() {
        return cvt5;
    }

    /**
     * @param cvt5 the cvt5 to set
     */
    public void setCvt5(BigDecimal cvt5) {
        this.cvt5 = cvt5;
    }

    /**
     * @return the codigoOrcExp
     */
    public String getCodigoOrcExp() {
        return codigoOrcExp;
    }

    /**
     * @param codigoOrcExp the codigoOrcExp to set
     */
    public void setCodigoOrcExp(String codigoOrcExp) {
        this.codigoOrcExp = codigoOrcExp;
    }

    /**
     * @return the siglaTExp
     */
    public String getSiglaTExp() {
        return siglaTExp;
    }

    /**
     * @param siglaTExp the siglaTExp to set
     */
    public void setSiglaTExp(String siglaTExp) {
        this.siglaTExp = siglaTExp;
    }

    /**
     * @return the valorExp
     */
    public BigDecimal getValorExp() {
        return valorExp;
    }

    /**
     * @param valorExp the valorExp to set
     */
    public void setValorExp(BigDecimal valorExp) {
        this.valorExp = valorExp;
    }

    /**
     * @return the codigoOrcReem
     */
    public String getCodigoOrcReem() {
        return codigoOrcReem;
    }

    /**
     * @param codigoOrcReem the codigoOrcReem to set
     */
    public void setCodigoOrcReem(String codigoOrcReem) {
        this.codigoOrcReem = codigoOrcReem;
    }

    /**
     * @return the siglaTReem
     */
    public String getSiglaTReem() {
        return siglaTReem;
    }

    /**
     * @param siglaTReem the siglaTReem to set
     */
    public void setSiglaTReem(String siglaTReem) {
        this.siglaTReem = siglaTReem;
    }

    /**
     * @return the p2Nome
     */
    public String getP2Nome() {
        return p2Nome;
    }

    /**
     * @param p2Nome the p2Nome to set
     */
    public void setP2Nome(String p2Nome) {
        this.p2Nome = p2Nome;
    }

    /**
     * @return the tipoImovel
     */
    public String getTipoImovel() {
        return tipoImovel;
    }

    /**
     * @param tipoImovel the tipoImovel to set
     */
    public void setTipoImovel(String tipoImovel) {
        this.tipoImovel = tipoImovel;
    }

    /**
     * @return the estado
     */
    public Integer getEstado() {
        return estado;
    }

    /**
     * @param estado the estado to set
     */
    public void setEstado(Integer estado) {
        this.estado = estado;
    }

    /**
     * @return the parcelas
     */
    public List<WSParcelaIPTU> getParcelas() {
        return parcelas;
    }

    /**
     * @param parcelas the parcelas to set
     */
    public void setParcelas(List<WSParcelaIPTU> parcelas) {
        this.parcelas = parcelas;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return new StringBuilder("WSCalculoIPTU [codigo=").append(codigo)
                .append(", cExercicio=").append(cExercicio).append(", cDtCalculo=")
                .append(cDtCalculo).append(", nomePessoa=").append(nomePessoa)
                .append(", cCdPessoa=").append(cCdPessoa).append(", pTipo=")
                .append(pTipo).append(", pCnpj=").append(pCnpj)
                .append(", pNumero=").append(pNumero).append(", pComplemento=")
                .append(pComplemento).append(", pCep=").append(pCep)
                .append(", pDescEndereco=").append(pDescEndereco)
                .append(", nomeBairro=").append(nomeBairro)
                .append(", nomeDistrito=").append(nomeDistrito)
                .append(", nomeCidade=").append(nomeCidade).append(", pUf=")
                .append(pUf).append(", numero2=").append(numero2)
                .append(", complemento2=").append(complemento2).append(", cep2=")
                .append(cep2).append(", nomeLogradouro2=")
                .append(nomeLogradouro2).append(", abreviatura2=")
                .append(abreviatura2).append(", nomeBairro2=")
                .append(nomeBairro2).append(", nomeDistrito2=")
                .append(nomeDistrito2).append(", nomeCidade2=")
                .append(nomeCidade2).append(", uf2=").append(uf2)
                .append(", cIImovel=").append(cIImovel).append(", inscricao=")
                .append(inscricao).append(", iTestada=").append(iTestada)
                .append(", iQuadraCartorio=").append(iQuadraCartorio)
                .append(", iLoteCartorio=").append(iLoteCartorio)
                .append(", iLadoDireito=").append(iLadoDireito)
                .append(", iLadoEsquerdo=").append(iLadoEsquerdo)
                .append(", iFundos=").append(iFundos)
                .append(", cIAreaTerreno=").append(cIAreaTerreno)
                .append(", cIFracaoIdeal=").append(cIFracaoIdeal)
                .append(", cIAreaConstrucao=").append(cIAreaConstrucao)
                .append(", cIVlrMTerreno=").append(cIVlrMTerreno)
                .append(", cIVlrMConstrucao=").append(cIVlrMConstrucao)
                .append(", cIPontosTerreno=").append(cIPontosTerreno)
                .append(", cIPontosConstrucao=").append(cIPontosConstrucao)
                .append(", cIVlrTerreno=").append(cIVlrTerreno)
                .append(", cIVlrConstrucao=").append(cIVlrConstrucao)
                .append(", cIAliquotaTerreno=").append(cIAliquotaTerreno)
                .append(", cIAliquotaConstrucao=").append(cIAliquotaConstrucao)
                .append(", cIVlrImpostoPredial=").append(cIVlrImpostoPredial)
                .append(", cIVlrImpostoTerritorial=").append(cIVlrImpostoTerritorial)
                .append(", paraDescGeralBCI=").append(paraDescGeralBCI)
                .append(", cHistorico=").append(cHistorico)
                .append(", tCodigoOrcamentario=").append(tCodigoOrcamentario)
                .append(", tSigla=").append(tSigla)
                .append(", cIValorVenalTotal=").append(cIValorVenalTotal)
                .append(", codOrc1=").append(codOrc1).append(", sigla1=")
                .append(sigla1).append(", vlrTributo1=").append(vlrTributo1)
                .append(", cvt1=").append(cvt1).append(", codOrc2=")
                .append(codOrc2).append(", sigla2=").append(sigla2)
                .append(", vlrTributo2=").append(vlrTributo2)
                .append(", cvt2=").append(cvt2).append(", codOrc3=")
                .append(codOrc3).append(", sigla3=").append(sigla3)
                .append(", vlrTributo3=").append(vlrTributo3)
                .append(", cvt3=").append(cvt3).append(", codOrc4=")
                .append(codOrc4).append(", sigla4=").append(sigla4)
                .append(", vlrTributo4=").append(vlrTributo4)
                .append(", cvt4=").append(cvt4).append(", codOrc5=")
                .append(codOrc5).append(", sigla5=").append(sigla5)
                .append(", vlrTributo5=").append(vlrTributo5)
                .append(", cvt5=").append(cvt5).append(", codigoOrcExp=")
                .append(codigoOrcExp).append(", siglaTExp=")
                .append(siglaTExp).append(", valorExp=").append(valorExp)
                .append(", codigoOrcReem=").append(codigoOrcReem)
                .append(", siglaTReem=").append(siglaTReem)
                .append(", p2Nome=").append(p2Nome).append(", tipoImovel=")
                .append(tipoImovel).append(", estado=").append(estado)
                .append(", parcelas=").append(parcelas).append("]").toString();
    }
}
