/*
 * Runs JPA lookups, JPQL queries and writes for any entity class. Methods without an EntityManager
 * parameter use the shared one from getPersistencia(), the hook a subclass overrides to switch
 * database. All JPQL goes through getQuery with positional parameters. logDAO keeps only the
 * latest error text and is never cleared on success.
 */
package garvavan.entidades;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Acesso generico as entidades. Os metodos que recebem o EntityManager rodam dentro da transacao
 * aberta pelo chamador; os demais abrem e fecham a sua, ou usam a do chamador se ja houver uma.
 * Em caso de erro devolvem null (ou false) e guardam a mensagem em getLogDAO(). GenericDAO
 * reaproveita esta logica no Pregao.
 */
public class EGenericDAO {

    private String logDAO = "";

    /** A persistencia (unidade e base) usada por este DAO */
    protected EPersistenciaUtil getPersistencia() {
        return EPersistenciaUtil.getInstance();
    }

    public String getLogDAO() {
        return logDAO;
    }

    private void setLogDAO(Exception e) {
        logDAO = e.toString();
        System.out.println("Erro no acesso a base de dados: " + e);
        e.printStackTrace();
    }

    private Query getQuery(EntityManager em, String jpql, Object... parametros) {
        Query query = em.createQuery(jpql);
        // Argument i binds to ?(i + 1), since JPQL positional parameters start at 1: one argument
        // fills ?1 in "WHERE c.codigo = ?1". A null array binds nothing.
        for (int i = 0; parametros != null && i < parametros.length; i++) {
            query.setParameter(i + 1, parametros[i]);
        }
        return query;
    }

    public <T> T getPojo(Class<T> classe, Object id) {
        try {
            return getPojo(getPersistencia().getEntityManager(), classe, id);
        } catch (Exception e) {
            setLogDAO(e);
            return null;
        }
    }

    public <T> T getPojo(EntityManager em, Class<T> classe, Object id) {
        try {
            // find also returns null when no row has this key, so a null result can mean either a
            // missing row or an error.
            return em.find(classe, id);
        } catch (Exception e) {
            setLogDAO(e);
            return null;
        }
    }

    public <T> List<T> getPureList(Class<T> classe, String jpql, Object... parametros) {
        try {
            return getPureList(getPersistencia().getEntityManager(), classe, jpql, parametros);
        } catch (Exception e) {
            setLogDAO(e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getPureList(EntityManager em, Class<T> classe, String jpql, Object... parametros) {
        try {
            return getQuery(em, jpql, parametros).getResultList();
        } catch (Exception e) {
            setLogDAO(e);
            return null;
        }
    }

    /**
     * primeiro is the zero-based first row and maximo the row count: 20 and 10 return rows 21 to
     * 30.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getPureList(int primeiro, int maximo, Class<T> classe, String jpql, Object[] parametros) {
        try {
            return getQuery(getPersistencia().getEntityManager(), jpql, parametros).setFirstResult(primeiro).setMaxResults(maximo).getResultList();
        } catch (Exception e) {
            setLogDAO(e);
            return null;
        }
    }

    public <T> T getPurePojoUnique(Class<T> classe, String jpql, Object... parametros) {
        try {
            return getPurePojoUnique(getPersistencia().getEntityManager(), classe, jpql, parametros);
        } catch (Exception e) {
            setLogDAO(e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getPurePojoUnique(EntityManager em, Class<T> classe, String jpql, Object... parametros) {
        try {
            // At most one row is read, so several matches give the first row instead of an error,
            // and no match gives null.
            List<T> lista = getQuery(em, jpql, parametros).setMaxResults(1).getResultList();
            return lista.isEmpty() ? null : lista.get(0);
        } catch (Exception e) {
            setLogDAO(e);
            return null;
        }
    }

    /** Dentro de uma transacao ja aberta pelo chamador, grava nela e deixa o fim a ele */
    public <T> T saveOrUpdatePojo(T pojo) {
        // Tested before beginTransaction, which skips opening a transaction when one is already
        // active; true means this call owns the transaction and must end it.
        boolean propria = !getPersistencia().isTransacaoAtiva();
        try {
            getPersistencia().beginTransaction();
            T salvo = saveOrUpdatePojo(getPersistencia().getEntityManager(), pojo);
            if (!propria) {
                return salvo;
            }
            // The inner overload swallows its errors and returns null, so null here signals
            // failure and triggers the rollback.
            if (salvo == null) {
                getPersistencia().rollbackTransaction();
            } else {
                getPersistencia().commitTransaction();
            }
            return salvo;
        } catch (Exception e) {
            setLogDAO(e);
            if (propria) {
                getPersistencia().rollbackTransaction();
            }
            return null;
        }
    }

    public <T> T saveOrUpdatePojo(EntityManager em, T pojo) {
        try {
            // merge returns the managed copy, which holds any generated key; callers should keep
            // that copy rather than the argument.
            T salvo = em.merge(pojo);
            // Flushing now makes constraint errors fail inside this try and return null, rather
            // than later at commit.
            em.flush();
            return salvo;
        } catch (Exception e) {
            setLogDAO(e);
            return null;
        }
    }

    public boolean deletePojo(EntityManager em, Object pojo) {
        try {
            // remove takes only managed entities, so a detached object is merged first and its
            // managed copy removed.
            em.remove(em.contains(pojo) ? pojo : em.merge(pojo));
            em.flush();
            return true;
        } catch (Exception e) {
            setLogDAO(e);
            return false;
        }
    }

    public boolean executeQuery(EntityManager em, String jpql, Object... parametros) {
        try {
            // executeUpdate needs an active transaction, which the caller must have opened.
            getQuery(em, jpql, parametros).executeUpdate();
            return true;
        } catch (Exception e) {
            setLogDAO(e);
            return false;
        }
    }

    public int getResultadoInt(String jpql, Object... parametros) {
        try {
            Object resultado = getQuery(getPersistencia().getEntityManager(), jpql, parametros).getSingleResult();
            // A null result, as from SUM over no rows, gives 0, and any Number is narrowed to int:
            // a COUNT returned as Long 5 yields 5.
            return resultado == null ? 0 : ((Number) resultado).intValue();
        } catch (Exception e) {
            setLogDAO(e);
            return 0;
        }
    }
}
