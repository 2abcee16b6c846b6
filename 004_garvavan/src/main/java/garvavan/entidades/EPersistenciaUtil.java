package garvavan.entidades;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Mantem a fabrica e o EntityManager unico da aplicacao (base H2 do editor de propostas).
 * GAURL e o caminho do arquivo sem ".h2.db"; depois de closeALL a proxima chamada abre a base
 * do GAURL atual. PPersistenciaUtil reaproveita esta logica com a sua unidade e a sua base.
 */
public class EPersistenciaUtil {

    /**
     * Read only when the factory is built. A change takes effect after closeALL or
     * closeSessionFactory.
     */
    public static String GAURL = "";
    public static boolean GACriarBaseDados = false;
    /** Verdadeiro enquanto ha uma conexao aberta */
    public static boolean Status = false;
    private static EPersistenciaUtil instancia;
    private EntityManagerFactory fabrica;
    private EntityManager gerenciador;

    public static EPersistenciaUtil getInstance() {
        if (instancia == null) {
            instancia = new EPersistenciaUtil();
        }
        return instancia;
    }

    /** Nome da unidade de persistencia no persistence.xml */
    protected String getUnidade() {
        return "garvavanPU";
    }

    /** Propriedades de conexao da unidade, montadas com o GAURL atual */
    protected Map<String, String> getPropriedades() {
        Map<String, String> propriedades = new HashMap<String, String>();
        propriedades.put("hibernate.connection.url", "jdbc:h2:" + GAURL);
        propriedades.put("hibernate.hbm2ddl.auto", GACriarBaseDados ? "update" : "none");
        return propriedades;
    }

    public EntityManager getEntityManager() {
        // A closed manager is reopened, and the factory is rebuilt only if it is closed too.
        if (gerenciador == null || !gerenciador.isOpen()) {
            if (fabrica == null || !fabrica.isOpen()) {
                // Properties passed here override those of the same keys in persistence.xml.
                fabrica = Persistence.createEntityManagerFactory(getUnidade(), getPropriedades());
            }
            gerenciador = fabrica.createEntityManager();
            // Set whenever a manager is opened. Only closeALL resets it; closeEntityManager alone
            // leaves it true.
            Status = true;
        }
        return gerenciador;
    }

    /** O EntityManager da Hibernate (EntityManagerImpl), de onde sai a conexao JDBC dos relatorios */
    public EntityManager getSession() {
        return getEntityManager();
    }

    public void beginTransaction() {
        // There are no nested transactions: when one is already active, begin is skipped and that
        // transaction is joined.
        if (!isTransacaoAtiva()) {
            getEntityManager().getTransaction().begin();
        }
    }

    public void commitTransaction() {
        if (isTransacaoAtiva()) {
            getEntityManager().getTransaction().commit();
        }
    }

    public void rollbackTransaction() {
        try {
            // Errors here are printed and swallowed, so callers inside catch blocks keep their
            // original exception.
            if (isTransacaoAtiva()) {
                getEntityManager().getTransaction().rollback();
            }
        } catch (Exception e) {
            System.out.println("Erro ao desfazer a transação: " + e);
            e.printStackTrace();
        }
    }

    public boolean isTransacaoAtiva() {
        // Opens the manager, and the factory if needed, so even this check can connect to the
        // base.
        return getEntityManager().getTransaction().isActive();
    }

    public void closeEntityManager() {
        if (gerenciador != null && gerenciador.isOpen()) {
            gerenciador.close();
        }
        gerenciador = null;
    }

    public void closeSessionFactory() {
        if (fabrica != null && fabrica.isOpen()) {
            fabrica.close();
        }
        fabrica = null;
    }

    public void closeALL() {
        try {
            // The manager closes before its factory. The next getEntityManager opens the base
            // named by the current GAURL.
            closeEntityManager();
            closeSessionFactory();
        } catch (Exception e) {
            System.out.println("Erro ao fechar as conexões: " + e);
            e.printStackTrace();
        }
        Status = false;
    }
}
