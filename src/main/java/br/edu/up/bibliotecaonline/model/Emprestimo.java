package br.edu.up.bibliotecaonline.model;

import java.io.Serializable;

/**
 * Serializable so a loan can travel as an Intent extra, as ArrayAdapterEmprestimo does under
 * "Emprestimo". The book is held as an int number, the user as a long one (the reader's cpf).
 * Both dates are plain strings, so no format or ordering between them is enforced here.
 */
public class Emprestimo implements Serializable {

        private int id;
        private int numerolivro;
        private long numerousuario;
        private String dataemprestimo;
        private String datadevolucao;

        public int getId() {
            return id;
    }

        public void setId(int id) {
            this.id = id;
    }

        public int getNumerolivro() {
            return numerolivro;
    }

        public void setNumerolivro(int numerolivro) {
            this.numerolivro = numerolivro;
    }

        public long getNumerousuario() {
            return numerousuario;
    }

        public void setNumerousuario(long numerousuario) {
            this.numerousuario = numerousuario;
    }

        public String getDataemprestimo() {
            return dataemprestimo;
    }

        public void setDataemprestimo(String dataemprestimo) {
            this.dataemprestimo = dataemprestimo;
    }

        public String getDatadevolucao() {
            return datadevolucao;
    }

        public void setDatadevolucao(String datadevolucao) {
            this.datadevolucao = datadevolucao;
    }
}
