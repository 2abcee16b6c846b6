package selnovia.formularios;

import static org.junit.Assert.assertEquals;

import javax.swing.JTable;

import org.junit.Test;

import testes.Telas;

/**
 * Regras do PLoteClassificacao: os tres primeiros sempre classificados, do quarto em diante so ate
 * 10% acima do primeiro; no fim dos lances, desempate so para ME/EPP ate 5% acima do primeiro.
 */
public class RegrasClassificacaoTest {

    @Test
    public void dezPorCentoNaClassificacaoECincoPorCentoNoDesempate() throws Exception {
        // 1.700,00 (1); 1.785,00 ME (5,00%); 1.785,17 ME (5,01%); 1.887,01 (11,00%, fora)
        CadPregaoLote pregao = (CadPregaoLote) Sessao.abrir(false, "1:10,1,10", "2:10.85,1,10", "3:10.8517,1,10",
                "4:11.8701,1,10", "update SA.PFornecedor set Tipo=1 where CodFornecedor=3");
        Sessao.digitar(pregao, "NLote", "1", "NLoteFocusLost");
        Sessao.classificar(pregao, "btClassificar");
        // Supplier 4 is fourth and 11% above the first, so it is the only one not classified.
        assertEquals("1|1|1|0.000;2|2|1|5.000;3|3|1|5.010;4|4|0|11.000", Sessao.sql("select CodFornecedor, NClassificacao,"
                + " Classificado, Percentual from SA.PLoteClassificao where CodLicitacaoLote=1 order by 2"));

        PregaoLance_Lote lances = Sessao.modal(pregao, "btLances", PregaoLance_Lote.class);
        Sessao.lance(lances, "0");
        Sessao.lance(lances, "0");
        JTable desempate = Telas.campo(lances, "GridClassificacaoL");
        // Only supplier 2, at 5.00%, gets a tie-break row, so the 5% limit is inclusive; 5.01% is
        // already out.
        assertEquals("1/2", Telas.edt(() -> desempate.getRowCount() + "/" + desempate.getValueAt(0, 0)));
    }
}
