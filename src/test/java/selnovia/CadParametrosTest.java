/*
 * Opens CadParametros on a by-lot pregão base. Each text field, found by its name, must show the
 * expected entity parameter, and the crest button must carry an image of 96 by 112 pixels.
 */
package selnovia;

import static org.junit.Assert.assertEquals;

import hlh.pparametros.CadParametros;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

import testes.BasePregao;
import testes.Dialogos;
import testes.Telas;

/** A3: o CadParametros mostra os parametros da entidade (registro 1), com o brasao */
public class CadParametrosTest {

    @Test
    public void mostraParametrosEBrasao() throws Exception {
        Dialogos.iniciar();
        // false builds the by-lot base, as in the pregão identification test.
        BasePregao.criar(false);
        CadParametros tela = Telas.edt(() -> CadParametros.getInstance());
        String[][] esperado = {{"Entidade", "PREFEITURA MUNICIPAL DE EXEMPLO"}, {"Endereco", "Praça da Matriz, 1"},
            {"Bairro", "Centro"}, {"CodCidade", "1"}, {"Cidade", "Cidade Exemplo"}, {"UF", "MG"}, {"Cep", "30000-000"},
            {"CNPJ", "00.000.000/0001-91"}, {"Inscricao", "ISENTO"}, {"Telefone", "(31) 3000-0000"},
            {"Fax", "(31) 3000-0001"}, {"Email", "compras@exemplo.gov.br"}, {"Contato", "Setor de Compras"},
            {"CodMunSicon", "0001"}, {"Slogan", "Trabalho e Progresso"}, {"Prefeito", "Fulano de Tal"}};
        for (String[] campo : esperado) {
            // The field name is also the assertion message, so a failure names the field.
            assertEquals(campo[0], campo[1], ((JTextField) Telas.campo(tela, campo[0])).getText());
        }
        // o brasao de pregao.sql e um GIF de 96x112
        JButton brasao = Telas.campo(tela, "Brasao");
        // Checking the icon size shows the stored image was read, not just that some icon is set.
        assertEquals(96, brasao.getIcon().getIconWidth());
        assertEquals(112, brasao.getIcon().getIconHeight());
    }
}
