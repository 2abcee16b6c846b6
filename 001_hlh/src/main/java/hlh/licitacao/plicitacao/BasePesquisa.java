/*
 * Read-only JPQL lookups over PLicitacaoLote, PLicitacaoItem, PLicitacaoItemXPrecoFornecedor,
 * PLicitacaoPrecoItem, PLoteClassificacao, PLanceLote and PFornecedor, filtered by the codigo of a
 * licitacao, lote, produto or fornecedor. Each static method takes the entity manager from
 * PPersistenciaUtil.getInstance() and hands one query with positional parameters (?1, ?2 and so
 * on, bound in argument order) to the shared GD object. Apart from GD, no state is kept between
 * calls. Most methods catch any Exception, print it with its stack trace to standard output and
 * return null, so callers must handle a null result. getLicitacaoItemXPrecoFornecedor and
 * getListaClassificacaoLote have no catch and let exceptions reach the caller.
 */
package hlh.licitacao.plicitacao;

import java.util.List;

public class BasePesquisa {

    /**
     * Every query in this class goes through this one instance. It is public and non-final, so any
     * code can replace it for all later calls.
     */
    public static GenericDAO GD = new GenericDAO();

    /**
     * Returns the PLicitacaoLote matching both codes. plote starts as null and is still null when
     * the query throws, because the catch only prints.
     */
    public static PLicitacaoLote getLote(int codLicitacao, int codLote) {
        PLicitacaoLote plote = null;
        try {
            plote = GD.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoLote.class, "select e from PLicitacaoLote e where e.licitacao.codigo=?1 and e.codigo=?2", codLicitacao, codLote);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar lote de licitação. Erro: " + e);
            e.printStackTrace();

        }
        return plote;
    }

    /**
     * Filters price rows by licitacao codigo and lote codigo, with no ORDER BY, so row order is
     * left to the database.
     */
    public static List<PLicitacaoItemXPrecoFornecedor> getPrecoFornecedor(int codLicitacao, int codLote) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItemXPrecoFornecedor.class, "select e from PLicitacaoItemXPrecoFornecedor e where e.licitacao.codigo=?1 and e.lote.codigo=?2", codLicitacao, codLote);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar preço de itens da licitação. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Covers every lote of the licitacao. Ordering by lote codigo keeps the rows of each lote next
     * to each other, so callers can group them in one pass.
     */
    public static List<PLicitacaoItemXPrecoFornecedor> getPrecoFornecedor(int codLicitacao) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItemXPrecoFornecedor.class, "select e from PLicitacaoItemXPrecoFornecedor e where e.licitacao.codigo=?1 order by e.lote.codigo", codLicitacao);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar preço de itens da licitação. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs the same filter as getPrecoFornecedor(codLicitacao, codLote) and returns the same rows.
     */
    public static List<PLicitacaoItemXPrecoFornecedor> getListaLicitacaoPrecoItemLote(int codLicitacao, int codLote) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItemXPrecoFornecedor.class,
                    "select e from PLicitacaoItemXPrecoFornecedor e  where e.licitacao.codigo=?1  and e.lote.codigo=?2", codLicitacao, codLote);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar preço de itens da licitação. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Narrows the two-code filter to one supplier by following precoItem.fornecedor. The query
     * text matches getListaPrecoFornecedor.
     */
    public static List<PLicitacaoItemXPrecoFornecedor> getListaLicitacaoPrecoItemLote(int codLicitacao, int codLote, int codFornecedor) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItemXPrecoFornecedor.class,
                    "select e from PLicitacaoItemXPrecoFornecedor e  where e.licitacao.codigo=?1  and e.lote.codigo=?2 and e.precoItem.fornecedor.codigo=?3", codLicitacao, codLote, codFornecedor);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar preço de itens da licitação. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sorted by the lote's own lote field first, then by produto, so items of the same lote stay
     * together.
     */
    public static List<PLicitacaoItem> getListaLicitacaoItem(int codLicitacao) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItem.class, "select e from PLicitacaoItem e "
                    + "where e.licitacao.codigo=?1 order by e.lote.lote,e.produto", codLicitacao);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar itens da licitação. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    public static List<PLicitacaoItem> getListaLicitacaoItem(int codLicitacao, int codLote) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItem.class, "select e from PLicitacaoItem e "
                    + "where e.licitacao.codigo=?1 and e.lote.codigo=?2 order by e.lote.lote,e.produto", codLicitacao, codLote);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar itens da licitação. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Selects items of one produto, which may appear in several lotes. The ordering by lote.lote
     * lists them lote by lote.
     */
    public static List<PLicitacaoItem> getListaLicitacaoItemProduto(int codLicitacao, int codProduto) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItem.class, "select e from PLicitacaoItem e "
                    + "where e.licitacao.codigo=?1 and e.produto.codigo=?2 order by e.lote.lote,e.produto", codLicitacao, codProduto);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar itens da licitação. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same query as the three-argument getListaLicitacaoPrecoItemLote: licitacao, lote and the
     * supplier reached through precoItem.fornecedor.
     */
    public static List<PLicitacaoItemXPrecoFornecedor> getListaPrecoFornecedor(int codLicitacao, int codLote, int codFornecedor) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItemXPrecoFornecedor.class, "select e from PLicitacaoItemXPrecoFornecedor e where e.licitacao.codigo=?1 and e.lote.codigo=?2 and e.precoItem.fornecedor.codigo=?3", codLicitacao, codLote, codFornecedor);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar preço de itens da licitação. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Adds the item codigo as a fourth filter, so it looks for a single row. There is no try/catch
     * here, so any exception from GD propagates to the caller.
     */
    public static PLicitacaoItemXPrecoFornecedor getLicitacaoItemXPrecoFornecedor(int codLicitacao, int codLote, int codFornecedor, int codLicitacaoItem) {
        return GD.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItemXPrecoFornecedor.class, "select e from PLicitacaoItemXPrecoFornecedor e "
                + " where e.licitacao.codigo=?1 "
                + " and e.lote.codigo=?2 "
                + " and e.precoItem.fornecedor.codigo=?3 "
                + " and e.licitacaoItem.codigo=?4", codLicitacao, codLote, codFornecedor, codLicitacaoItem);
    }

    /**
     * Loads every PFornecedor with no filter and no ordering.
     */
    public static List<PFornecedor> getListaFornecedor() {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PFornecedor.class, "select e from PFornecedor e");
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar lista de fornecedores. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Within one codLote the lote.numSeq key is the same for every row. The effective order is
     * therefore classificado true before false (desc), then nClassificacao ascending.
     */
    public static List<PLoteClassificacao> getListaClassificacao(int codLicitacao, int codLote) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLoteClassificacao.class, "select e from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2 order by e.lote.numSeq, e.classificado desc, e.nClassificacao", codLicitacao, codLote);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar de classificados. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Orders only by lote codigo, so the rows inside one lote come in no defined order.
     */
    public static List<PLoteClassificacao> getListaClassificacao(int codLicitacao) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLoteClassificacao.class, "select e from PLoteClassificacao e where e.licitacao.codigo=?1 order by e.lote.codigo", codLicitacao);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar de classificados. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps only rows with classificado true, bound as ?2. Sorting by lote codigo, then numSeq and
     * nClassificacao, gives each lote's classified rows in rank order.
     */
    public static List<PLoteClassificacao> getListaClassificacaoClass(int codLicitacao) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLoteClassificacao.class, "select e from PLoteClassificacao e where e.licitacao.codigo=?1 "
                    + "and e.classificado=?2 order by e.lote.codigo,e.lote.numSeq, e.classificado desc, e.nClassificacao", codLicitacao, true);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar de classificados. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Single-lote form of the classified filter. Since every row has classificado true, the desc
     * key changes nothing and rows come by nClassificacao.
     */
    public static List<PLoteClassificacao> getListaClassificacaoClass(int codLicitacao, int codLote) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLoteClassificacao.class, "select e from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2 and e.classificado=?3 order by e.lote.numSeq, e.classificado desc, e.nClassificacao", codLicitacao, codLote, true);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar de classificados. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Drops rows whose nClassificacao is 1 or less (?4 = 1) and sorts the rest by valorUnitario
     * ascending. Example: ranks 1, 2, 3 with unit values 10, 8, 9 return rank 3 (9) then rank 2
     * (8)? No: they return rank 2 (8) then rank 3 (9), and rank 1 is excluded.
     */
    public static List<PLoteClassificacao> getListaClassificacaoClassValor(int codLicitacao, int codLote) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLoteClassificacao.class, "select e from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2 and e.classificado=?3 and e.nClassificacao>?4 order by e.lote.numSeq, e.classificado desc, e.valorUnitario", codLicitacao, codLote, true, 1);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar de classificados. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as getListaClassificacaoClassValor but without the nClassificacao filter, so the row
     * ranked first is included in the valorUnitario ordering.
     */
    public static List<PLoteClassificacao> getListaClassificacaoClassValorSC(int codLicitacao, int codLote) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLoteClassificacao.class, "select e from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2 and e.classificado=?3 order by e.lote.numSeq, e.classificado desc, e.valorUnitario", codLicitacao, codLote, true);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar de classificados. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Requires classificado true, fornecedor.tipo true and percentual at most 05.00000 (the double
     * 5.0). Example: percentual 4.9 and 5.0 pass, 5.1 is excluded.
     */
    public static List<PLoteClassificacao> getClassificacaoClassMEEPP(int codLicitacao, int codLote) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLoteClassificacao.class, "select e from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2 and e.classificado=?3 and e.fornecedor.tipo=?4 and e.percentual<=?5 order by e.lote.numSeq, e.classificado desc, e.nClassificacao", codLicitacao, codLote, true, true, 05.00000);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar de classificados. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reaches the lote through loteClass instead of a direct lote field. Sorting by codigo
     * descending puts the lance with the highest generated key first.
     */
    public static List<PLanceLote> getListaLancesLote(int codLicitacao, int codLote) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLanceLote.class, "select e from PLanceLote e where e.licitacao.codigo=?1 and e.loteClass.lote.codigo=?2 order by e.codigo desc", codLicitacao, codLote);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar de classificados. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The query sorts by nClassificacao descending, so the highest rank among rows with
     * classificado and situacaoProcesso both true comes first. Which row is returned when several
     * match is decided by GD.getPurePojoUnique.
     */
    public static PLoteClassificacao getLoteClassificado_Ultimo(int codLicitacao, int codLote) {
        try {
            return GD.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(), PLoteClassificacao.class, "select e from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2 and e.classificado=?3 and e.situacaoProcesso=?4 order by e.nClassificacao desc", codLicitacao, codLote, true, true);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar de classificados. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Filters only by licitacao and lote, so it asks for one classification row of that lote
     * without choosing a fornecedor.
     */
    public static PLoteClassificacao getLoteClassificado(int codLicitacao, int codLote) {
        try {
            return GD.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(), PLoteClassificacao.class, "select e from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2", codLicitacao, codLote);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar de classificados. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Adds the fornecedor codigo, picking that supplier's classification row in the lote.
     */
    public static PLoteClassificacao getLoteClassificado(int codLicitacao, int codLote, int codFornecedor) {
        try {
            return GD.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(), PLoteClassificacao.class, "select e from PLoteClassificacao e where e.licitacao.codigo=?1 and e.lote.codigo=?2 and e.fornecedor.codigo=?3", codLicitacao, codLote, codFornecedor);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar de classificados. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asks GD for a single PLicitacaoItem of the lote. The result when the lote holds several
     * items depends on getPurePojoUnique.
     */
    public static PLicitacaoItem getLicitacaoItem(int codLicitacao, int codLote) {
        try {
            return GD.getPurePojoUnique(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoItem.class, "select e from PLicitacaoItem e where e.licitacao.codigo=?1 and e.lote.codigo=?2", codLicitacao, codLote);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar itens da licitação. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Price rows for one produto in the licitacao, sorted by the fornecedor's fornecedor field.
     */
    public static List<PLicitacaoPrecoItem> getListaLicitacaoPrecoItem(int codLicitacao, int codProduto) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoPrecoItem.class, "select e from PLicitacaoPrecoItem e where e.licitacao.codigo=?1 and e.produto.codigo=?2 order by e.fornecedor.fornecedor", codLicitacao, codProduto);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar lista de preço do item da licitação. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A theta join pairs each price with the lote's items of the same licitacao and produto. There
     * is no DISTINCT, so a price whose produto appears in two items of the lote is returned twice.
     */
    public static List<PLicitacaoPrecoItem> getListaPrecoItemLote(int codLicitacao, int codLote) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoPrecoItem.class, "select e from PLicitacaoPrecoItem e, PLicitacaoItem ei where e.licitacao.codigo=ei.licitacao.codigo "
                    + " and e.produto.codigo=ei.produto.codigo "
                    + "and ei.licitacao.codigo=?1 and ei.lote.codigo=?2 "
                    + " order by e.fornecedor.fornecedor", codLicitacao, codLote);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar lista de preço do item da licitação. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * DISTINCT collapses the duplicate rows the join produces when one produto has several items
     * in the lote. There is no ORDER BY, unlike the two-argument form.
     */
    public static List<PLicitacaoPrecoItem> getListaPrecoItemLote(int codLicitacao, int codLote, int codFornecedor) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoPrecoItem.class, "select DISTINCT e from PLicitacaoPrecoItem e, PLicitacaoItem ei where e.licitacao.codigo=ei.licitacao.codigo "
                    + " and e.produto.codigo=ei.produto.codigo "
                    + "and ei.licitacao.codigo=?1 and ei.lote.codigo=?2 "
                    + " and e.fornecedor.codigo=?3 ", codLicitacao, codLote, codFornecedor);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar lista de preço do item da licitação. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Filters by the boolean status and sorts by valorTotalApurado ascending, so the lowest total
     * comes first. There is no try/catch, so failures propagate.
     */
    public static List<PLoteClassificacao> getListaClassificacaoLote(int codLicitacao, int codLote, boolean status) {
        return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLoteClassificacao.class, "select entity from  PLoteClassificacao entity  where entity.licitacao.codigo=?1 "
                + " and entity.lote.codigo=?2 "
                + " and entity.status=?3 "
                + " order by  entity.valorTotalApurado", codLicitacao, codLote, status);
    }

    /**
     * Ascending order on classificado puts false before true, then sorts by lote.
     */
    public static List<PLicitacaoLote> getListaLicitacaoLote(int codLicitacao) {
        try {
            return GD.getPureList(PPersistenciaUtil.getInstance().getEntityManager(), PLicitacaoLote.class, "select e from PLicitacaoLote e where e.licitacao.codigo=?1 order by e.classificado, e.lote", codLicitacao);
        } catch (Exception e) {
            System.out.println("Ocorreu um erro ao tentar buscar lotes da licitação. Erro: " + e);
            e.printStackTrace();
            return null;
        }
    }

}
