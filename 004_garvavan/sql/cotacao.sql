-- Base de exemplo: cotacao 3 (sem licitacao). Rodar da raiz do projeto.
RUNSCRIPT FROM '004_garvavan/sql/proposta_base.sql';
INSERT INTO Parametros (CodParametro, Entidade, Cidade, CodTipo, Tipo, CodTipoBalizamento, TipoBalizamento,
    CodLicitacao, CodCotacao, Modalidade, NProcesso, Objeto, CNPJ, RazaoSocial, PrazoEntrega)
VALUES (1, 'ORGAO PUBLICO EXEMPLO', 'Montes Claros', 1, 'Menor Preço', 1, 'Menor preço item',
    0, 3, 'Cotação de Preços', '0003/2011', 'COTAÇÃO DE MATERIAL DE EXPEDIENTE E LIMPEZA', '', '', DATE '2011-12-31');
