/*
 * Holds the table and column names that Banco uses to build its SQL, so each name is defined once
 * for both the CREATE statements and the queries. Each nested class stands for one table and, by
 * implementing BaseColumns, inherits the _ID name that Banco uses as primary key.
 */
package br.edu.up.bibliotecaonline.dal;

import android.provider.BaseColumns;

public class Contrato {
    /**
     * Private constructor: the class serves only as a namespace of constants and is never
     * instantiated.
     */
    private Contrato(){}

    public static class TabelaUsuario implements BaseColumns {
        /**
         * Renaming a constant changes the SQL Banco sends, but an already created database keeps
         * its old names until its tables are recreated.
         */
        public static final String NOME_TABELA = "tbUsuarios";
        public static final String NOME = "Nome";
        public static final String CPF = "Cpf";
        public static final String EMAIL = "Email";
        public static final String SENHA = "Senha";
    }

    public static class TabelaGenero implements BaseColumns {
        public static final String NOME_TABELA = "tbGeneros";
        public static final String NOME = "Nome";
    }


    public static class TabelaAutor implements BaseColumns {
        public static final String NOME_TABELA = "tbAutores";
        public static final String NOME = "Nome";
        public static final String IDADE = "Idade";
    }


    public static class TabelaLivro implements BaseColumns {
        public static final String NOME_TABELA = "tbLivros";
        public static final String NOME = "Nome";
        public static final String ANO = "Ano";
        public static final String EDITORA = "Editora";
        public static final String NUMEROAUTOR = "Numeroautor";
        public static final String NUMEROGENERO = "Numerogenero";
    }


    public static class TabelaEmprestimo implements BaseColumns {
        public static final String NOME_TABELA = "tbEmprestimos";
        public static final String NUMEROLIVRO  = "Numerolivro";
        public static final String NUMEROUSUARIO = "Numerousuario";
        public static final String DATAEMPRESTIMO = "Dataemprestimo";
        public static final String DATADEVOLUCAO  = "Datadevolucao";
    }
}
