/*
 * Carries the data of one TLLF calculation as a flat bean of strings, integers, longs and
 * decimals, plus a list of WSParcelaTLLF entries, for transfer as XML through JAXB and through
 * Java serialization. Every property is a private field behind a public getter and setter with no
 * validation, so the object holds exactly what the caller last set. JAXB reads and writes the
 * object through those accessor pairs. When it builds instances, it uses the implicit public
 * no-argument constructor, since the class declares none. toString renders every field in a fixed
 * order for logging and uses the list's own toString for the entries.
 */
package br.com.bellavex.sac.webservice.entidades;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Classe utilizada para transferência dos dados sobre o cálculo da TLLF.
 */
@XmlRootElement
public class WSCalculoTLLF implements Serializable {

	/**
	 * Fixes the serialization identity: a stream written under one value cannot be read into a
	 * class carrying another, so changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 4451628744735640308L;

    /**
     * Integer rather than int, so an unset code stays null instead of zero, and toString prints it
     * as null.
     */
    private Integer codigo;
    /**
     * All text properties share this one declaration and start out null. Nothing here trims them
     * or checks length or format, so values such as pCnpjCpf and ceCep travel exactly as set. The
     * fields ending in 2 form a second group declared, accessed and printed next to the unsuffixed
     * ones, and codOrc1 to codOrc5 sit beside sigla1 to sigla5 in the same numbered order.
     */
    private String nomePessoa,
	    ceInscMunicipal,
            pCnpjCpf,
            ceNumero,
            ceComplemento,
            ceCep,
            nomeLogradouro,
            abrevLogradouro,
            nomeBairro,
	    nomeDistrito,
            nomeCidade,
            uf,
            numero2,
            complemento2,
            cep2,
            nomeLogradouro2,
            nomeBairro2,
            nomeCidade2,
            uf2,
            aeDescricao,
            ceTipoEstabelecimento,
	    cHistorico,
	    tCodigoOrcamentario,
	    tNomeTribPrinc,
	    tSigla,
	    codOrc1,
            sigla1,
            codOrc2,
            sigla2,
            codOrc3,
            sigla3,
            codOrc4,
            sigla4,
            codOrc5,
            sigla5,
            codigoOrcExp,
            siglaTExp,
            codigoOrcReem,
            siglaTReem;
	
    /**
     * Wrapper Integers that are null until set; a caller that unboxes one to int before it is set
     * gets a NullPointerException.
     */
    private Integer cCdPessoa, ctCodigo, acCdAtividade, cExercicio;
    /**
     * Both dates are held as raw Long numbers with no conversion in this class, so their meaning
     * is whatever the producer puts in, and toString prints the bare digits.
     */
    private Long aeDtInicio, cDtCalculo;
    /**
     * The three decimals start at BigDecimal.ZERO, so a freshly built object reports zero rather
     * than null. A setter can still store null over that default.
     */
    private BigDecimal aeAreaUtilizada = BigDecimal.ZERO,
	    valorExp = BigDecimal.ZERO,
	    valorReem = BigDecimal.ZERO;
	
    /**
     * Stored as a bare Integer; this class defines no allowed values for it, and any Integer,
     * including null, is accepted.
     */
    private Integer estado;
    
    /**
     * Starts as an empty ArrayList, so getParcelas returns null only after setParcelas has been
     * given null.
     */
    private List<WSParcelaTLLF> parcelas = new ArrayList<WSParcelaTLLF>();

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getNomePessoa() {
        return nomePessoa;
    }

    public void setNomePessoa(String nomePessoa) {
        this.nomePessoa = nomePessoa;
    }

    /**
     * The accessor names keep the lowercase letter after get, matching the field name. JAXB
     * derives each property name from its getter and setter pair, so renaming one side changes or
     * drops the XML element produced.
     */
    public Integer getcCdPessoa() {
        return cCdPessoa;
    }

    public void setcCdPessoa(Integer cCdPessoa) {
        this.cCdPessoa = cCdPessoa;
    }

    public String getCeInscMunicipal() {
        return ceInscMunicipal;
    }

    public void setCeInscMunicipal(String ceInscMunicipal) {
        this.ceInscMunicipal = ceInscMunicipal;
    }

    public String getpCnpjCpf() {
        return pCnpjCpf;
    }

    public void setpCnpjCpf(String pCnpjCpf) {
        this.pCnpjCpf = pCnpjCpf;
    }

    public String getCeNumero() {
        return ceNumero;
    }

    public void setCeNumero(String ceNumero) {
        this.ceNumero = ceNumero;
    }

    public String getCeComplemento() {
        return ceComplemento;
    }

    public void setCeComplemento(String ceComplemento) {
        this.ceComplemento = ceComplemento;
    }

    public String getCeCep() {
        return ceCep;
    }

    public void setCeCep(String ceCep) {
        this.ceCep = ceCep;
    }

    public String getNomeLogradouro() {
        return nomeLogradouro;
    }

    public void setNomeLogradouro(String nomeLogradouro) {
        this.nomeLogradouro = nomeLogradouro;
    }

    public String getAbrevLogradouro() {
        return abrevLogradouro;
    }

    public void setAbrevLogradouro(String abrevLogradouro) {
        this.abrevLogradouro = abrevLogradouro;
    }

    public String getNomeBairro() {
        return nomeBairro;
    }

    public void setNomeBairro(String nomeBairro) {
        this.nomeBairro = nomeBairro;
    }

    public String getNomeDistrito() {
		return nomeDistrito;
	}

	public void setNomeDistrito(String nomeDistrito) {
		this.nomeDistrito = nomeDistrito;
	}

	public String getNomeCidade() {
        return nomeCidade;
    }

    public void setNomeCidade(String nomeCidade) {
        this.nomeCidade = nomeCidade;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public Integer getCtCodigo() {
        return ctCodigo;
    }

    public void setCtCodigo(Integer ctCodigo) {
        this.ctCodigo = ctCodigo;
    }

    public String getNumero2() {
        return numero2;
    }

    public void setNumero2(String numero2) {
        this.numero2 = numero2;
    }

    public String getComplemento2() {
        return complemento2;
    }

    public void setComplemento2(String complemento2) {
        this.complemento2 = complemento2;
    }

    public String getCep2() {
        return cep2;
    }

    public void setCep2(String cep2) {
        this.cep2 = cep2;
    }

    public String getNomeLogradouro2() {
        return nomeLogradouro2;
    }

    public void setNomeLogradouro2(String nomeLogradouro2) {
        this.nomeLogradouro2 = nomeLogradouro2;
    }

    public String getNomeBairro2() {
        return nomeBairro2;
    }

    public void setNomeBairro2(String nomeBairro2) {
        this.nomeBairro2 = nomeBairro2;
    }

    public String getNomeCidade2() {
        return nomeCidade2;
    }

    public void setNomeCidade2(String nomeCidade2) {
        this.nomeCidade2 = nomeCidade2;
    }

    public String getUf2() {
        return uf2;
    }

    public void setUf2(String uf2) {
        this.uf2 = uf2;
    }

    public Integer getAcCdAtividade() {
        return acCdAtividade;
    }

    public void setAcCdAtividade(Integer acCdAtividade) {
        this.acCdAtividade = acCdAtividade;
    }

    public String getAeDescricao() {
        return aeDescricao;
    }

    public void setAeDescricao(String aeDescricao) {
        this.aeDescricao = aeDescricao;
    }

    public Long getAeDtInicio() {
        return aeDtInicio;
    }

    public void setAeDtInicio(Long aeDtInicio) {
        this.aeDtInicio = aeDtInicio;
    }

    public BigDecimal getAeAreaUtilizada() {
        return aeAreaUtilizada;
    }

    /**
     * Accepts null, which replaces the zero default; toString then prints aeAreaUtilizada=null.
     */
    public void setAeAreaUtilizada(BigDecimal aeAreaUtilizada) {
        this.aeAreaUtilizada = aeAreaUtilizada;
    }

    public String getCeTipoEstabelecimento() {
        return ceTipoEstabelecimento;
    }

    public void setCeTipoEstabelecimento(String ceTipoEstabelecimento) {
        this.ceTipoEstabelecimento = ceTipoEstabelecimento;
    }
    
    public Integer getcExercicio() {
		return cExercicio;
	}

	public void setcExercicio(Integer cExercicio) {
		this.cExercicio = cExercicio;
	}

	public Long getcDtCalculo() {
		return cDtCalculo;
	}

	public void setcDtCalculo(Long cDtCalculo) {
		this.cDtCalculo = cDtCalculo;
	}

	public String getcHistorico() {
		return cHistorico;
	}

	public void setcHistorico(String cHistorico) {
		this.cHistorico = cHistorico;
	}

	/**
	 * Same naming pattern, with a lowercase t after get; the getter and setter must keep matching
	 * names for JAXB to bind them as one property.
	 */
	public String gettCodigoOrcamentario() {
		return tCodigoOrcamentario;
	}

	public void settCodigoOrcamentario(String tCodigoOrcamentario) {
		this.tCodigoOrcamentario = tCodigoOrcamentario;
	}

	public String gettNomeTribPrinc() {
		return tNomeTribPrinc;
	}

	public void settNomeTribPrinc(String tNomeTribPrinc) {
		this.tNomeTribPrinc = tNomeTribPrinc;
	}

	public String gettSigla() {
		return tSigla;
	}

	public void settSigla(String tSigla) {
		this.tSigla = tSigla;
	}

	/**
	 * codOrc1 to codOrc5 and sigla1 to sigla5 are ten fixed slots, not a collection. A sixth pair
	 * would need its own field, accessor pair and append pair in toString.
	 */
	public String getCodOrc1() {
		return codOrc1;
	}

	public void setCodOrc1(String codOrc1) {
		this.codOrc1 = codOrc1;
	}

	public String getSigla1() {
		return sigla1;
	}

	public void setSigla1(String sigla1) {
		this.sigla1 = sigla1;
	}

	public String getCodOrc2() {
		return codOrc2;
	}

	public void setCodOrc2(String codOrc2) {
		this.codOrc2 = codOrc2;
	}

	public String getSigla2() {
		return sigla2;
	}

	public void setSigla2(String sigla2) {
		this.sigla2 = sigla2;
	}

	public String getCodOrc3() {
		return codOrc3;
	}

	public void setCodOrc3(String codOrc3) {
		this.codOrc3 = codOrc3;
	}

	public String getSigla3() {
		return sigla3;
	}

	public void setSigla3(String sigla3) {
		this.sigla3 = sigla3;
	}

	public String getCodOrc4() {
		return codOrc4;
	}

	public void setCodOrc4(String codOrc4) {
		this.codOrc4 = codOrc4;
	}

	public String getSigla4() {
		return sigla4;
	}

	public void setSigla4(String sigla4) {
		this.sigla4 = sigla4;
	}

	public String getCodOrc5() {
		return codOrc5;
	}

	public void setCodOrc5(String codOrc5) {
		this.codOrc5 = codOrc5;
	}

	public String getSigla5() {
		return sigla5;
	}

	public void setSigla5(String sigla5) {
		this.sigla5 = sigla5;
	}

	/**
	 * codigoOrcExp, siglaTExp and valorExp form one trio, and codigoOrcReem, siglaTReem and
	 * valorReem form another, each ending in a decimal that defaults to zero.
	 */
	public String getCodigoOrcExp() {
		return codigoOrcExp;
	}

	public void setCodigoOrcExp(String codigoOrcExp) {
		this.codigoOrcExp = codigoOrcExp;
	}

	public String getSiglaTExp() {
		return siglaTExp;
	}

	public void setSiglaTExp(String siglaTExp) {
		this.siglaTExp = siglaTExp;
	}

	public BigDecimal getValorExp() {
		return valorExp;
	}

	/**
	 * Like the other decimal setters, passing null discards the zero default.
	 */
	public void setValorExp(BigDecimal valorExp) {
		this.valorExp = valorExp;
	}

	public String getCodigoOrcReem() {
		return codigoOrcReem;
	}

	public void setCodigoOrcReem(String codigoOrcReem) {
		this.codigoOrcReem = codigoOrcReem;
	}

	public String getSiglaTReem() {
		return siglaTReem;
	}

	public void setSiglaTReem(String siglaTReem) {
		this.siglaTReem = siglaTReem;
	}

	public BigDecimal getValorReem() {
		return valorReem;
	}

	public void setValorReem(BigDecimal valorReem) {
		this.valorReem = valorReem;
	}

	public Integer getEstado() {
		return estado;
	}

	public void setEstado(Integer estado) {
		this.estado = estado;
	}

	/**
	 * Returns the live list held by this object, not a copy, so entries added or removed through
	 * it change this calculation and what toString prints.
	 */
	public List<WSParcelaTLLF> getParcelas() {
		return parcelas;
	}

	/**
	 * Keeps the caller's list reference itself, so later changes to that list show through here.
	 * Passing null makes getParcelas return null.
	 */
	public void setParcelas(List<WSParcelaTLLF> parcelas) {
		this.parcelas = parcelas;
	}

	/**
	 * Builds one line listing every field as name=value, in accessor order rather than declaration
	 * order; StringBuilder.append prints unset fields as null. Example: with codigo 5 and
	 * nomePessoa unset, the output begins WSCalculoTLLF [codigo=5, nomePessoa=null, ...
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("WSCalculoTLLF [codigo=");
		builder.append(codigo);
		builder.append(", nomePessoa=");
		builder.append(nomePessoa);
		builder.append(", cCdPessoa=");
		builder.append(cCdPessoa);
		builder.append(", ceInscMunicipal=");
		builder.append(ceInscMunicipal);
		builder.append(", pCnpjCpf=");
		builder.append(pCnpjCpf);
		builder.append(", ceNumero=");
		builder.append(ceNumero);
		builder.append(", ceComplemento=");
		builder.append(ceComplemento);
		builder.append(", ceCep=");
		builder.append(ceCep);
		builder.append(", nomeLogradouro=");
		builder.append(nomeLogradouro);
		builder.append(", abrevLogradouro=");
		builder.append(abrevLogradouro);
		builder.append(", nomeBairro=");
		builder.append(nomeBairro);
		builder.append(", nomeDistrito=");
		builder.append(nomeDistrito);
		builder.append(", nomeCidade=");
		builder.append(nomeCidade);
		builder.append(", uf=");
		builder.append(uf);
		// ctCodigo appears here, between uf and numero2, because the sequence follows the getters,
		// not the field declarations.
		builder.append(", ctCodigo=");
		builder.append(ctCodigo);
		builder.append(", numero2=");
		builder.append(numero2);
		builder.append(", complemento2=");
		builder.append(complemento2);
		builder.append(", cep2=");
		builder.append(cep2);
		builder.append(", nomeLogradouro2=");
		builder.append(nomeLogradouro2);
		builder.append(", nomeBairro2=");
		builder.append(nomeBairro2);
		builder.append(", nomeCidade2=");
		builder.append(nomeCidade2);
		builder.append(", uf2=");
		builder.append(uf2);
		builder.append(", acCdAtividade=");
		builder.append(acCdAtividade);
		builder.append(", aeDescricao=");
		builder.append(aeDescricao);
		// The Long is appended as its plain decimal digits, with no date formatting.
		builder.append(", aeDtInicio=");
		builder.append(aeDtInicio);
		// A BigDecimal prints through its own toString, so an area set to new BigDecimal("12.50")
		// appears as aeAreaUtilizada=12.50, keeping its scale, while the untouched default appears
		// as 0.
		builder.append(", aeAreaUtilizada=");
		builder.append(aeAreaUtilizada);
		builder.append(", ceTipoEstabelecimento=");
		builder.append(ceTipoEstabelecimento);
		builder.append(", cExercicio=");
		builder.append(cExercicio);
		builder.append(", cDtCalculo=");
		builder.append(cDtCalculo);
		builder.append(", cHistorico=");
		builder.append(cHistorico);
		builder.append(", tCodigoOrcamentario=");
		builder.append(tCodigoOrcamentario);
		builder.append(", tNomeTribPrinc=");
		builder.append(tNomeTribPrinc);
		builder.append(", tSigla=");
		builder.append(tSigla);
		builder.append(", codOrc1=");
		builder.append(codOrc1);
		builder.append(", sigla1=");
		builder.append(sigla1);
		builder.append(", codOrc2=");
		builder.append(codOrc2);
		builder.append(", sigla2=");
		builder.append(sigla2);
		builder.append(", codOrc3=");
		builder.append(codOrc3);
		builder.append(", sigla3=");
		builder.append(sigla3);
		builder.append(", codOrc4=");
		builder.append(codOrc4);
		builder.append(", sigla4=");
		builder.append(sigla4);
		builder.append(", codOrc5=");
		builder.append(codOrc5);
		builder.append(", sigla5=");
		builder.append(sigla5);
		builder.append(", codigoOrcExp=");
		builder.append(codigoOrcExp);
		builder.append(", siglaTExp=");
		builder.append(siglaTExp);
		builder.append(", valorExp=");
		builder.append(valorExp);
		builder.append(", codigoOrcReem=");
		builder.append(codigoOrcReem);
		builder.append(", siglaTReem=");
		builder.append(siglaTReem);
		builder.append(", valorReem=");
		builder.append(valorReem);
		builder.append(", estado=");
		builder.append(estado);
		// The list prints through its own toString, which wraps the text of each entry in square
		// brackets, for example [] when there are no entries; a list replaced by null prints as
		// null.
		builder.append(", parcelas=");
		builder.append(parcelas);
		// Closes the bracket opened after the class name. A field added to the class shows up in
		// this text only once its own label and value appends are placed before this line.
		builder.append("]");
		return builder.toString();
	}

}
