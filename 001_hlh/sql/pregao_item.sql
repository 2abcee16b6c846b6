-- Base por item: aplicado depois de pregao.sql. A licitação passa ao balizamento 1 (por item), que o
-- MdiPregao abre no CadPregaoItem, e cada item fica no seu próprio lote (o pregão por item trata um
-- lote como um item). Os preços zerados de pregao.sql continuam valendo (são por produto).
UPDATE SA.PLicitacao SET CodTipoBalizamento = 1 WHERE CodLicitacao = 1;

DELETE FROM SA.PLicitacaoItem;

DELETE FROM SA.PLicitacaoLote;

INSERT INTO SA.PLicitacaoLote (CodLote, Classificado, Lote, NumSeq, Readequado, Status, TotalApurado, TotalEstimado,
    ValorMedio, CodLicitacao) VALUES
    (1, 0, 'PAPEL A4 75G (RESMA 500 FOLHAS)', 1, 0, 0, 0, 2500.00, 0, 1),
    (2, 0, 'CANETA ESFEROGRÁFICA AZUL', 2, 0, 0, 0, 750.00, 0, 1),
    (3, 0, 'GRAMPEADOR DE MESA 26/6', 3, 0, 0, 0, 225.00, 0, 1),
    (4, 0, 'DETERGENTE LÍQUIDO 500ML', 4, 0, 0, 0, 720.00, 0, 1),
    (5, 0, 'SACO DE LIXO 100L (PACOTE 10)', 5, 0, 0, 0, 1550.00, 0, 1),
    (6, 0, 'CAFÉ TORRADO E MOÍDO 500G', 6, 0, 0, 0, 1740.00, 0, 1),
    (7, 0, 'AÇÚCAR CRISTAL 5KG', 7, 0, 0, 0, 400.00, 0, 1);

INSERT INTO SA.PLicitacaoItem (CodLicitacaoItem, Qtde, ValorEstimado, CodLicitacao, CodLicitacaoLote, CodProduto) VALUES
    (1, 100, 25.00, 1, 1, 1),
    (2, 500, 1.50, 1, 2, 2),
    (3, 20, 11.25, 1, 3, 3),
    (4, 300, 2.40, 1, 4, 4),
    (5, 80, 19.375, 1, 5, 5),
    (6, 120, 14.50, 1, 6, 6),
    (7, 50, 8.00, 1, 7, 7);
