package main;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Loads the first column of a query's rows into a String array. The array stays null when the
 * query returns no rows or any step fails.
 */
public class Conexao {

    /*
     * classe que será usada para conectar ao um banco de dados
     * faremos algumas querys e tratamos as excessões
     */
    private String[] listaBD;
    
    public Conexao(String classForName, String url, String user, String senha, String query){
        
        /*
         * carrega a classe
         * puxa os dados de conexão e cria o objeto conexao
        */
        Connection conn = null;
        try {
            Class.forName(classForName);
            conn = DriverManager.getConnection(url, user, senha);

            // A scrollable result set is needed so last() and beforeFirst() can count the rows
            // before reading them.
            Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);

            ResultSet rs = stmt.executeQuery(query);
            if(rs.next()){
                rs.last();
                int i = rs.getRow();
                rs.beforeFirst();
                listaBD = new String [i];
                while(rs.next()){
                    try{
                        // getRow() is 1-based, so row 1 goes to index 0. A null value in the
                        // column leaves that slot null.
                        listaBD[rs.getRow()-1] = rs.getString(1);
                    }catch(Exception e){
                        
                    }
                }
            }
            
            // An exception before this line leaves the closing to the finally below.
            conn.close();
            stmt.close();
            rs.close();
        } catch (Exception e) {
            System.out.println("Erro na classe de Conexão");
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statement and result set.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                System.out.println("Erro ao fechar a conexão: " + e);
                e.printStackTrace();
            }
        }
    }
    
    public String[] getListaBancos(){
        return listaBD;
    }
}
