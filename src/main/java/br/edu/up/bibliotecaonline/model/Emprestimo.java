package br.edu.up.bibliotecaonline.model;

import java.io.Serializable;

/**
 * Serializable so a loan can travel as an Intent extra, as ArrayAdapterEmprestimo does under
 * "Emprestimo". Book and user are held as int numbers. Both dates are plain strings, so no format
 * or ordering between them is enforced here.
 */
public class Emprestimo implements Serializable {

        private int id;
        private int numerolivro;
        private int numerousuario;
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

        public int getNumerousuario() {
            return numerousuario;
    }

        public void setNumerousuario(int numerousuario) {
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
