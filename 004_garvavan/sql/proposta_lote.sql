-- Base de exemplo: licitacao 2 com balizamento por lote (3). Rodar da raiz do projeto.
RUNSCRIPT FROM '004_garvavan/sql/proposta_base.sql';
INSERT INTO Parametros (CodParametro, Entidade, Cidade, CodTipo, Tipo, CodTipoBalizamento, TipoBalizamento,
    CodLicitacao, CodCotacao, Modalidade, NProcesso, Objeto, CNPJ, RazaoSocial, PrazoEntrega)
VALUES (1, 'ORGAO PUBLICO EXEMPLO', 'Montes Claros', 1, 'Menor Preço', 3, 'Menor preço lote',
    2, 0, 'Pregão Presencial', '0002-0002/2011', 'AQUISIÇÃO DE MATERIAL DE EXPEDIENTE E LIMPEZA POR LOTE', '', '', DATE '2011-12-31');
