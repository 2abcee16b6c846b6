-- Base de exemplo: licitacao 1 com balizamento por item (1). Rodar da raiz do projeto.
RUNSCRIPT FROM '004_garvavan/sql/proposta_base.sql';
INSERT INTO Parametros (CodParametro, Entidade, Cidade, CodTipo, Tipo, CodTipoBalizamento, TipoBalizamento,
    CodLicitacao, CodCotacao, Modalidade, NProcesso, Objeto, CNPJ, RazaoSocial, PrazoEntrega)
VALUES (1, 'ORGAO PUBLICO EXEMPLO', 'Montes Claros', 1, 'Menor Preço', 1, 'Menor preço item',
    1, 0, 'Pregão Presencial', '0001-0001/2011', 'AQUISIÇÃO DE MATERIAL DE EXPEDIENTE E LIMPEZA', '', '', DATE '2011-12-31');
