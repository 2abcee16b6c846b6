package hlh.licitacao.plicitacao;

import garvavan.entidades.EGenericDAO;
import garvavan.entidades.EPersistenciaUtil;

/**
 * DAO do Pregao Presencial: a mesma logica do EGenericDAO sobre a base Derby do PPersistenciaUtil.
 */
public class GenericDAO extends EGenericDAO {

    /**
     * Every inherited query and save goes through this, so overriding it points them all at the
     * Derby base.
     */
    @Override
    protected EPersistenciaUtil getPersistencia() {
        return PPersistenciaUtil.getInstance();
    }
}
