/*
 * Tests getListaBancos in Conexao against an in-memory H2 database created once for the class. The
 * first column of the query comes back as a String array in row order, with nulls kept. An empty
 * result and a failing query both give null.
 */
package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Conexao num H2 em memória, mantido vivo por uma conexão aberta durante a classe. */
public class ConexaoTest {

    /**
     * Conexao connects to this same database name and so sees the table created here.
     */
    private static final String URL = "jdbc:h2:mem:conexaotest";
    private static Connection banco;

    @BeforeClass
    public static void criar() throws Exception {
        // This connection is held until @AfterClass; closing it earlier would drop the in-memory
        // database.
        banco = DriverManager.getConnection(URL, "sa", "");
        banco.createStatement().execute("create table bancos (id int primary key, nome varchar(40))");
        PreparedStatement ps = banco.prepareStatement("insert into bancos values (?, ?)");
        // Row 2 has a null name, to check how SQL NULL is listed.
        Object[][] linhas = { { 1, "licitacao" }, { 2, null }, { 3, "cotacao" } };
        for (Object[] l : linhas) {
            ps.setObject(1, l[0]);
            ps.setObject(2, l[1]);
            ps.executeUpdate();
        }
    }

    @AfterClass
    public static void fechar() throws Exception {
        banco.close();
    }

    @Test
    public void listaAPrimeiraColuna() {
        Conexao c = new Conexao("org.h2.Driver", URL, "sa", "", "select nome from bancos order by id");
        // o valor nulo deixa a posição vazia
        assertArrayEquals(new String[] { "licitacao", null, "cotacao" }, c.getListaBancos());
    }

    @Test
    public void semLinhasOuComErroFicaNula() {
        // id > 9 matches none of the ids 1 to 3.
        assertNull(new Conexao("org.h2.Driver", URL, "sa", "", "select nome from bancos where id > 9").getListaBancos());
        // A missing table makes the query fail; the error is absorbed and the result stays null.
        assertNull(new Conexao("org.h2.Driver", URL, "sa", "", "select nome from naoexiste").getListaBancos());
    }
}
