/*
 * Drives the MdiPregao window end to end: it builds the sample base, loads the parameters and the
 * first licitacao into the ParametroSistema globals, and clicks the window's controls, checking by
 * identity which form ends up in the desktop pane. The base is then rebuilt with criar(true) and
 * the menu must open the item form instead. carregarLicitacao has to run again after every
 * BasePregao.criar so the globals point at the rows of the new base. Closing through
 * formWindowClosing must leave EPersistenciaUtil.Status false.
 */
package selnovia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import garvavan.entidades.EPersistenciaUtil;
import hlh.licitacao.plicitacao.GenericDAO;
import hlh.licitacao.plicitacao.PLicitacao;
import hlh.pparametros.CadParametros;
import hlh.pparametros.PParametros;
import hlh.pparametros.ParametroSistema;

import java.awt.event.WindowEvent;

import javax.swing.JDesktopPane;

import org.junit.Test;

import selnovia.formularios.CadPregaoItem;
import selnovia.formularios.CadPregaoLote;
import selnovia.initMian.MdiPregao;
import testes.BasePregao;
import testes.Dialogos;
import testes.Telas;

/** A2: o MdiPregao abre o CadParametros e o pregao pelo balizamento, e ao fechar solta as conexoes */
public class MdiPregaoTest {

    @Test
    public void abreFormulariosPeloBalizamentoEFecha() throws Exception {
        Dialogos.iniciar();
        BasePregao.criar(false);
        carregarLicitacao();
        MdiPregao mdi = Telas.edt(() -> MdiPregao.getInstance());
        Telas.edt(() -> { mdi.setVisible(true); return null; });
        // Read by field name so that each form's parent can be compared with == against this exact
        // pane.
        JDesktopPane desktop = Telas.campo(mdi, "deskTop");

        Telas.clicar(mdi, "btParametros");
        assertTrue(CadParametros.getInstance().getParent() == desktop && CadParametros.getInstance().isShowing());
        Telas.clicar(mdi, "btPregao");
        assertTrue(CadPregaoLote.getInstance().getParent() == desktop && CadPregaoLote.getInstance().isShowing());
        // After the lote button, the item form must not report isInicializado() == 1.
        assertFalse(CadPregaoItem.isInicializado() == 1);

        // licitacao por item (balizamento 1): o menu "Pregão" abre o CadPregaoItem
        BasePregao.criar(true);
        // Without this reload the globals would still hold rows read from the base that
        // criar(true) just replaced.
        carregarLicitacao();
        Telas.clicar(mdi, "JLicitacaoPregao");
        assertTrue(CadPregaoItem.getInstance().getParent() == desktop && CadPregaoItem.getInstance().isShowing());

        Telas.chamar(mdi, "formWindowClosing", WindowEvent.class);
        assertFalse(EPersistenciaUtil.Status);
    }

    /** O que a Identificacao carrega antes de abrir o MdiPregao */
    private static void carregarLicitacao() {
        ParametroSistema.GAEntidade = new GenericDAO().getPojo(PParametros.class, 1);
        ParametroSistema.GAPLicitacao = new GenericDAO().getPurePojoUnique(PLicitacao.class, "select e from PLicitacao e order by e.codigo");
    }
}
