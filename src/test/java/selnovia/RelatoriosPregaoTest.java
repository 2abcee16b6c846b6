/*
 * Checks the pregao print buttons by running each handler, taking the JasperPrint from the single
 * JasperViewer it opens, and flattening every text element into one newline-joined string for
 * substring and regex asserts. base rebuilds the sample base before each test and writes SESSAO
 * over JDBC, so every report reads the same two licitacoes. imprimir also requires the entity
 * header at the very start of the text and an exact count of detail rows. semLinhasRelatorioVazio
 * rebuilds the base without SESSAO and expects a message dialog and no viewer.
 */
package selnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hlh.licitacao.plicitacao.GenericDAO;
import hlh.licitacao.plicitacao.PLicitacao;
import hlh.licitacao.plicitacao.PLicitacaoLote;
import hlh.pparametros.PParametros;
import hlh.pparametros.ParametroSistema;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.type.BandTypeEnum;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.Before;
import org.junit.Test;

import selnovia.formularios.CadPregaoItem;
import selnovia.formularios.CadPregaoLote;
import selnovia.formularios.PregaoLance_Lote;
import testes.BasePregao;
import testes.Dialogos;
import testes.Telas;

/**
 * A9: os botoes de impressao do pregao abrem o JasperViewer com o relatorio de hlh/prelatorio
 * preenchido pela consulta do proprio botao, depois de uma sessao gravada na base de exemplo
 * por lote; sem linhas, "Relatório Vazio".
 */
public class RelatoriosPregaoTest {

    /**
     * Sessao do lote 1 negociado (PAPELARIA aprovada com lance de 12.000,00, COMERCIAL declinou)
     * e do lote 2 deserto (COMERCIAL aprovada, PAPELARIA inexequivel); propostas de 20, 21 e 22.
     * Um segundo pregao (0020/0004) tem o lote 4 negociado, com lance, e o lote 5 deserto, ambos
     * da ATACADO MINAS, que os relatorios do pregao 1 (e da janela do lote 1) nao mostram.
     */
    private static final String[] SESSAO = {
        "update SA.PLicitacaoPrecoItem set ValorUnitario = 19 + CodFornecedor where CodFornecedor <= 3",
        "insert into SA.PLicitacaoItemXPrecoFornecedor (QtdeProposta, CodLicitacao, CodLicitacaoItem, CodLicitacaoLote,"
            + " CodLicitacaoPrecoItem) select i.Qtde, 1, i.CodLicitacaoItem, i.CodLicitacaoLote, p.CodPrecoItem"
            + " from SA.PLicitacaoItem i join SA.PLicitacaoPrecoItem p on p.CodProduto = i.CodProduto"
            + " where p.CodFornecedor <= 2 and i.CodLicitacaoLote <= 2 or p.CodFornecedor = 3 and i.CodLicitacaoLote = 1",
        "insert into SA.PLoteClassificao (Aprovado, Classificado, NClassificacao, QtdeAprovada, Status, StatusDetalhe,"
            + " ValorAprovada, ValorProposta, ValorTotalApurado, ValorTotalBalizado, ValorTotalBase, ValorUnitario,"
            + " CodFornecedor, CodLicitacao, CodLicitacaoLote, SituacaoProcesso, StatusProcesso, Percentual) values"
            + " (1, 1, 1, 620, 0, '', 12000, 12400, 12000, 0, 12400, 12400, 1, 1, 1, 0, 0, 0),"
            + " (0, 1, 2, 0, 0, '', 0, 13020, 12500, 0, 13020, 13020, 2, 1, 1, 0, 0, 0),"
            + " (0, 1, 3, 0, 0, '', 0, 13640, 13640, 0, 13640, 13640, 3, 1, 1, 0, 0, 0),"
            + " (1, 1, 1, 380, 0, '', 7980, 7980, 7980, 0, 7980, 7980, 2, 1, 2, 0, 0, 0),"
            + " (0, 0, 2, 0, 0, 'INEXEQUIVEL', 0, 7600, 7600, 0, 7600, 7600, 1, 1, 2, 0, 0, 0)",
        "insert into SA.PLanceLote (TipoLance, TipoValor, Valor, ValorAnt, CodFornecedor, CodLicitacao, CodLoteClassificacao)"
            + " values (0, 0, 12500, 13020, 2, 1, 2), (0, 0, 12000, 12400, 1, 1, 1), (0, 1, 0, 12500, 2, 1, 2)",
        "update SA.PLicitacaoLote set Classificado = 1, Status = 6 - CodLote where CodLote <= 2",
        "insert into SA.PLicitacao (CodLicitacao, NModalidade, NProcesso, Ano, DataApuracao, LicitacaoBalizada, Objeto,"
            + " SubModalidade, CodTipoBalizamento, CodModalidade, CodTipoLicitacao)"
            + " values (2, 4, 20, 2024, '2024-04-10 09:00:00', 0, 'AQUISIÇÃO DE GÊNEROS ALIMENTÍCIOS', 0, 3, 1, 1)",
        "insert into SA.PLicitacaoLote (CodLote, Classificado, Lote, NumSeq, Readequado, Status, TotalApurado, TotalEstimado,"
            + " ValorMedio, CodLicitacao) values (4, 1, 'CAFÉ', 1, 0, 5, 0, 1740, 0, 2), (5, 1, 'AÇÚCAR', 2, 0, 4, 0, 400, 0, 2)",
        "insert into SA.PLicitacaoItem (CodLicitacaoItem, Qtde, ValorEstimado, CodLicitacao, CodLicitacaoLote, CodProduto)"
            + " values (8, 120, 14.5, 2, 4, 6), (9, 50, 8, 2, 5, 7)",
        "insert into SA.PLicitacaoPrecoItem (CodPrecoItem, Complemento, CodStatusItem, Qtde, ValorUnitario, ValorUnitarioL,"
            + " ValorUnitarioO, CodFornecedor, CodLicitacao, CodProduto) values (29, '', 0, 120, 14, 0, 0, 4, 2, 6),"
            + " (30, '', 0, 50, 8, 0, 0, 4, 2, 7)",
        "insert into SA.PLicitacaoItemXPrecoFornecedor (QtdeProposta, CodLicitacao, CodLicitacaoItem, CodLicitacaoLote,"
            + " CodLicitacaoPrecoItem) values (120, 2, 8, 4, 29), (50, 2, 9, 5, 30)",
        "insert into SA.PLoteClassificao (Aprovado, Classificado, NClassificacao, QtdeAprovada, Status, StatusDetalhe,"
            + " ValorAprovada, ValorProposta, ValorTotalApurado, ValorTotalBalizado, ValorTotalBase, ValorUnitario,"
            + " CodFornecedor, CodLicitacao, CodLicitacaoLote, SituacaoProcesso, StatusProcesso, Percentual) values"
            + " (1, 1, 1, 120, 0, '', 1650, 1680, 1650, 0, 1680, 1680, 4, 2, 4, 0, 0, 0),"
            + " (1, 1, 1, 50, 0, '', 400, 400, 400, 0, 400, 400, 4, 2, 5, 0, 0, 0)",
        "insert into SA.PLanceLote (TipoLance, TipoValor, Valor, ValorAnt, CodFornecedor, CodLicitacao, CodLoteClassificacao)"
            + " select 0, 0, 1650, 1680, 4, 2, Codlassificacao from SA.PLoteClassificao where CodLicitacaoLote = 4"};

    @Before
    public void base() throws Exception {
        // Set before any report is filled; the expected amounts use Brazilian formatting, with a
        // dot for thousands and a comma for decimals, as in 12.000,00.
        Locale.setDefault(new Locale("pt", "BR"));
        Dialogos.iniciar();
        // Cleared so that Dialogos.ultima and the failure message in imprimir only show dialogs
        // raised by this test.
        Dialogos.mensagens.clear();
        String pasta = BasePregao.criar(false);
        // The Derby folder comes from the same criar call. try-with-resources closes the statement
        // and connection before the forms open their own persistence.
        try (Connection con = DriverManager.getConnection("jdbc:derby:" + pasta, "sa", "sa");
                Statement st = con.createStatement()) {
            // Order matters: the licitacao 2 links use items 8 and 9 and price items 29 and 30,
            // which are inserted just before them. The last insert reads Codlassificacao from the
            // PLoteClassificao rows written one step earlier.
            for (String sql : SESSAO) {
                st.executeUpdate(sql);
            }
        }
        // Loaded only after SESSAO has run, in the same way as carregarLicitacao in MdiPregaoTest,
        // so the globals are read from the base as it now stands.
        ParametroSistema.GAEntidade = new GenericDAO().getPojo(PParametros.class, 1);
        ParametroSistema.GAPLicitacao = new GenericDAO().getPurePojoUnique(PLicitacao.class, "select e from PLicitacao e order by e.codigo");
    }

    @Test
    public void mapaDePrecosDoLote() throws Exception {
        String texto = imprimir(Telas.edt(() -> CadPregaoLote.getInstance()), "btImprimirActionPerformed", 3);
        assertTrue(texto, texto.contains("MAPA DE PREÇO DE FORNECEDORES\nProcesso: 0012/0003-2024   Modalidade: PREGÃO PRESENCIAL   Data da Apuração: 15/03/2024"));
        // The unit price 20,0000 comes from the first SESSAO update: supplier 1 gets 19 + 1 = 20.
        // The 12.000,00 is ValorAprovada of its approved row in lote 1.
        assertTrue(texto, texto.contains("1 - MATERIAL DE EXPEDIENTE\n1\nPAPELARIA CENTRAL LTDA\n12.000,00\n1\n PAPEL A4 75G (RESMA 500 FOLHAS)\nRESMA\n100\n20,0000"));
        // COMERCIAL is approved only in lote 2, whose Status becomes 6 - 2 = 4 (deserto) under the
        // lote update. So neither COMERCIAL nor lote 2's detergent may appear in this map.
        assertFalse(texto, texto.contains("COMERCIAL") || texto.contains("DETERGENTE"));
    }

    @Test
    public void mapaDePrecosPorItem() throws Exception {
        String texto = imprimir(Telas.edt(() -> CadPregaoItem.getInstance()), "btImprimirActionPerformed", 3);
        // 12.400,0000 and 12.000,00 trace to ValorUnitario and ValorAprovada of supplier 1's
        // first-place row in lote 1, and 620 to its QtdeAprovada.
        assertTrue(texto, texto.contains("1\n2\n CANETA ESFEROGRÁFICA AZUL\nUND\n1\nPAPELARIA CENTRAL LTDA\n620\n12.400,0000\n12.000,00"));
        assertFalse(texto, texto.contains("COMERCIAL"));
    }

    @Test
    public void itensNaoNegociados() throws Exception {
        String texto = imprimir(Telas.edt(() -> CadPregaoLote.getInstance()), "btImprimir2ActionPerformed", 2);
        assertTrue(texto, texto.contains("RELAÇÃO DE ITENS NÃO NEGOCIADOS"));
        // The approved supplier in lote 2 is COMERCIAL (CodFornecedor 2), so its detergent price
        // is 19 + 2 = 21,0000.
        assertTrue(texto, texto.contains("2\nDESERTO\n1\nCOMERCIAL BOA VISTA ME\n4\n DETERGENTE LÍQUIDO 500ML\nUND\n300\n21,0000"));
        assertFalse(texto, texto.contains("PAPELARIA") || texto.contains("CANETA"));
    }

    @Test
    public void classificacaoFinal() throws Exception {
        String texto = imprimir(Telas.edt(() -> CadPregaoLote.getInstance()), "btImprimirCFActionPerformed", 5);
        assertTrue(texto, texto.contains("CLASSIFICAÇÃO FINAL\nProcesso: 0012/0003-2024   Data da Apuração: 15/03/2024"));
        // 12.400,00 is supplier 1's ValorProposta in lote 1, and 12.000,00 is its approved value
        // after the lance.
        assertTrue(texto, texto.contains("1 - MATERIAL DE EXPEDIENTE\nNEGOCIADO\n1\nPAPELARIA CENTRAL LTDA\nNÃO\n12.400,00\n12.000,00\nSIM"));
        // This traces the last classification row of lote 2: PAPELARIA (supplier 1) is in 2nd
        // place with 7600 proposed, 0 approved and StatusDetalhe INEXEQUIVEL.
        assertTrue(texto, texto.contains("2 - MATERIAL DE LIMPEZA\nDESERTO\n2\nPAPELARIA CENTRAL LTDA\nNÃO\n7.600,00\n0,00\nNÃO\n INEXEQUIVEL"));
    }

    @Test
    public void classificacaoFinalEItensNaoNegociadosPorItem() throws Exception {
        CadPregaoItem tela = Telas.edt(() -> CadPregaoItem.getInstance());
        // The same form instance prints twice, so the first viewer must be closed inside imprimir
        // or the second call would find two viewers.
        String texto = imprimir(tela, "btImprimirCFActionPerformed", 5);
        assertTrue(texto, texto.contains("CLASSIFICAÇÃO FINAL\nProcesso: 0012/0003-2024   Data da Apuração: 15/03/2024"));
        texto = imprimir(tela, "btImprimir2ActionPerformed", 2);
        assertTrue(texto, texto.contains("2\nDESERTO\n1\nCOMERCIAL BOA VISTA ME\n4\n DETERGENTE LÍQUIDO 500ML\nUND\n300\n21,0000"));
    }

    @Test
    public void mapaDeLances() throws Exception {
        PLicitacaoLote lote = new GenericDAO().getPojo(PLicitacaoLote.class, 1);
        // The JFrame is never shown. Its root pane, a new desktop pane and a new option pane only
        // fill the constructor arguments.
        PregaoLance_Lote tela = Telas.edt(() -> PregaoLance_Lote.getInstance(lote, new JFrame().getRootPane(), new JDesktopPane(), new JOptionPane()));
        String texto = imprimir(tela, "btImprimirActionPerformed", 3);
        assertTrue(texto, texto.contains("MAPA DE LANCES DE FORNECEDORES"));
        assertTrue(texto, texto.contains("Objeto: AQUISIÇÃO DE MATERIAL DE EXPEDIENTE, LIMPEZA E GÊNEROS ALIMENTÍCIOS"));
        // Each pair is ValorAnt then Valor of a lote 1 PLanceLote row, in this order: the decline
        // (12500 then 0), supplier 1's lance (12400 then 12000) and supplier 2's first lance
        // (13020 then 12500). (?s) lets other text appear between them.
        assertTrue(texto, texto.matches("(?s).*COMERCIAL BOA VISTA ME\n12.500,00\n0,00\n.*PAPELARIA CENTRAL LTDA\n12.400,00\n12.000,00\n.*COMERCIAL BOA VISTA ME\n13.020,00\n12.500,00.*"));
    }

    @Test
    public void semLinhasRelatorioVazio() throws Exception {
        // Rebuilds the base without SESSAO, which leaves the query of the print button with no
        // rows.
        BasePregao.criar(false);
        Telas.chamar(Telas.edt(() -> CadPregaoLote.getInstance()), "btImprimirActionPerformed", ActionEvent.class);
        assertEquals("Relatório Vazio", Dialogos.ultima());
        assertTrue(visualizadores().isEmpty());
    }

    /**
     * Chama o handler de impressao do formulario e devolve os textos do relatorio que o
     * JasperViewer aberto mostra (uma linha por campo), fechando-o; confere o cabecalho da
     * entidade e o numero de linhas do detalhe (textos da primeira coluna).
     */
    private static String imprimir(Object tela, String handler, int linhas) throws Exception {
        Telas.chamar(tela, handler, ActionEvent.class);
        List<JasperViewer> abertos = visualizadores();
        // The list of dialogs seen so far is the failure message, so an error dialog shown instead
        // of a viewer is visible in the report.
        assertEquals(String.valueOf(Dialogos.mensagens), 1, abertos.size());
        JasperViewer viewer = abertos.get(0);
        // JRViewerController is reached through the viewer's "viewer" field and then that
        // component's "viewerContext" field. Both are read by name.
        JRViewerController controle = Telas.campo(Telas.campo(viewer, "viewer"), "viewerContext");
        JasperPrint impressao = controle.getJasperPrint();
        // Disposed before the asserts, so a failure does not leave a viewer showing that the next
        // imprimir call would count. The title can still be read after dispose.
        Telas.edt(() -> { viewer.dispose(); return null; });
        assertTrue(viewer.getTitle(), viewer.getTitle().startsWith("VISUALIZAÇÃO - "));
        StringBuilder texto = new StringBuilder();
        int detalhes = 0;
        // Pages and elements are walked in their stored order, and each text element adds its full
        // text plus '\n'. That is why the expected strings separate fields with \n.
        for (JRPrintPage pagina : impressao.getPages()) {
            for (JRPrintElement e : pagina.getElements()) {
                if (e instanceof JRPrintText) {
                    texto.append(((JRPrintText) e).getFullText()).append('\n');
                    // Only detail-band texts placed at the left margin count, one for each detail
                    // row. Other columns of the same row sit further right and are skipped.
                    if (e.getOrigin().getBandTypeValue() == BandTypeEnum.DETAIL && e.getX() == impressao.getLeftMargin()) {
                        detalhes++;
                    }
                }
            }
        }
        // indexOf == 0, not contains: the entity header must be the first text printed.
        assertTrue(texto.toString(), texto.indexOf("PREFEITURA MUNICIPAL DE EXEMPLO\nPraça da Matriz, 1\nCidade Exemplo/MG   CNPJ: 00.000.000/0001-91") == 0);
        assertEquals(texto.toString(), linhas, detalhes);
        return texto.toString();
    }

    private static List<JasperViewer> visualizadores() {
        List<JasperViewer> lista = new ArrayList<JasperViewer>();
        // Window.getWindows can also return windows that have been disposed, so only the ones
        // still showing are kept.
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing()) {
                lista.add((JasperViewer) w);
            }
        }
        return lista;
    }
}
