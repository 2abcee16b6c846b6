/*
 * Fills and shows JasperReports reports from an SQL query. The varargs visRel takes a JDBC
 * connection from the Hibernate session behind the persistence unit, binds the values to a
 * prepared statement and hands it to the second visRel. That one adds header values from the
 * parameters record, runs the query and opens a viewer window, or shows a message when no row
 * comes back. getPersistencia and putCabecalho are protected, so a subclass can replace the
 * connection source or the header values.
 */
package garvavan.utilitarios;

import garvavan.entidades.EGenericDAO;
import garvavan.entidades.EParametros;
import garvavan.entidades.EPersistenciaUtil;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRResultSetDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.hibernate.ejb.EntityManagerImpl;

public class VisualizaRelatorio {

    /**
     * Opens its own statement on the session connection and closes both afterwards. The values
     * fill the sql's ? parameters in order.
     */
    public void visRel(String nomeRel, String titRel, Map parametros, String sql, Object... valores) {
        Connection conexao;
        Statement banco;

        try {
            // The cast throws ClassCastException, reported by the catch below, unless the
            // persistence session is Hibernate's EntityManagerImpl.
            conexao = ((EntityManagerImpl) getPersistencia().getSession()).getSession().connection();
            // A scrollable result set is needed because the second visRel rewinds with beforeFirst
            // after testing for a row.
            banco = conexao.prepareStatement(sql, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            // JDBC parameters start at 1, so valores[0] fills the first ? in sql.
            for (int i = 0; i < valores.length; i++) {
                ((PreparedStatement) banco).setObject(i + 1, valores[i]);
            }
            // The inner visRel catches and shows its own errors, so the closes below still run; an
            // error in prepareStatement or setObject skips both closes.
            visRel(nomeRel, titRel, sql, banco, parametros);
            banco.close();
            conexao.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Visualizar: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Runs a PreparedStatement as already bound, ignoring sql, or a plain Statement with sql;
     * banco is not closed here, so the caller keeps ownership.
     */
    public void visRel(String nomeRel, String titRel, String sql, Statement banco, Map parametros) {
        ResultSet rs;

        try {
            // A null map is replaced so putCabecalho can write into it; a map passed in is changed
            // in place.
            if (parametros == null) {
                parametros = new HashMap();
            }
            putCabecalho(parametros);
            rs = banco instanceof PreparedStatement ? ((PreparedStatement) banco).executeQuery() : banco.executeQuery(sql);
            // next only tests for at least one row; beforeFirst rewinds so the data source starts
            // at the first row.
            if (rs.next()) {
                rs.beforeFirst();
                JRResultSetDataSource jr = new JRResultSetDataSource(rs);
                // nomeRel is a classpath resource path; when it is absent getResource returns null
                // and openStream throws NullPointerException, shown by the catch.
                URL file = this.getClass().getClassLoader().getResource(nomeRel);
                JasperPrint impressao = JasperFillManager.fillReport(file.openStream(), parametros, jr);
                // The false flag keeps the application running when the viewer window is closed.
                JasperViewer viewer = new JasperViewer(impressao, false);
                viewer.setTitle("VISUALIZAÇÃO - " + titRel);
                viewer.setVisible(true);
            } else {
                JOptionPane.showMessageDialog(null, "Relatório Vazio");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Visualizar: " + e);
            e.printStackTrace();
        }
    }

    /** A persistencia de onde sai a conexao JDBC do relatorio */
    protected EPersistenciaUtil getPersistencia() {
        return EPersistenciaUtil.getInstance();
    }

    /** Os valores de cabecalho que todo relatorio recebe */
    protected void putCabecalho(Map parametros) {
        // Reads the parameters record with key 1; when it is missing, no header values are added
        // and the report gets only the caller's parameters.
        EParametros p = new EGenericDAO().getPojo(EParametros.class, Integer.valueOf(1));
        if (p != null) {
            parametros.put("NOMEENT", p.getEntidade());
            parametros.put("PROCESSO", p.getNProcesso());
            parametros.put("MODALIDADE", p.getModalidade());
            parametros.put("TIPOLICITACAO", p.getTipo());
            parametros.put("TIPOBALIZAMENTO", p.getTipoBalizamento());
            parametros.put("OBJETO", p.getObjeto());
            // Joins two fields, e.g. razão social "X" and CNPJ "Y" give "X - CNPJ: Y".
            parametros.put("FORNECEDOR", p.getRazaoSocial() + " - CNPJ: " + p.getCNPJ());
            parametros.put("CIDADE", p.getCidade());
            // CODOBJETO takes the licitação code when it is positive, otherwise the cotação code,
            // both formatted with the pattern "0000".
            if (p.getCodLicitacao().intValue() > 0) {
                parametros.put("CODOBJETO", ValidarValor.getFormatadoZE(p.getCodLicitacao(), "0000"));
            } else {
                parametros.put("CODOBJETO", ValidarValor.getFormatadoZE(p.getCodCotacao(), "0000"));
            }
        }
    }
}
