package hlh.licitacao.plicitacao;

import garvavan.entidades.EPersistenciaUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Persistencia do Pregao Presencial: base Derby embutida na pasta GAURL, usuario sa (esquema SA).
 * GACriarBaseDados pede a criacao da base e das tabelas.
 */
public class PPersistenciaUtil extends EPersistenciaUtil {

    /**
     * These fields are separate from EPersistenciaUtil.GAURL. They are read only when the factory
     * is built, so set them before the first getEntityManager.
     */
    public static String GAURL = "";
    public static boolean GACriarBaseDados = false;
    private static PPersistenciaUtil instancia;

    public static PPersistenciaUtil getInstance() {
        if (instancia == null) {
            instancia = new PPersistenciaUtil();
        }
        return instancia;
    }

    @Override
    protected String getUnidade() {
        return "hlhPU";
    }

    @Override
    protected Map<String, String> getPropriedades() {
        Map<String, String> propriedades = new HashMap<String, String>();
        // With GACriarBaseDados true the URL ends in ";create=true", so Derby creates an absent
        // base and Hibernate updates the tables.
        propriedades.put("hibernate.connection.url", "jdbc:derby:" + GAURL + ";create=" + GACriarBaseDados);
        propriedades.put("hibernate.hbm2ddl.auto", GACriarBaseDados ? "update" : "none");
        return propriedades;
    }
}
