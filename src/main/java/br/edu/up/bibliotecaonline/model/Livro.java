package br.edu.up.bibliotecaonline.model;

import java.io.Serializable;

/**
 * Serializable so a book can travel as the "Livro" Intent extra. Author and genre are held
 * by their int numbers; year and publisher are plain strings.
 */
public class Livro implements Serializable {

        private int id;
        private String nome;
        private String ano;
        private String editora;
        private int numeroautor;
        private int numerogenero;

        public int getId() {
            return id;
    }

        public void setId(int id) {
            this.id = id;
    }

        public String getNome() {
            return nome;
    }

        public void setNome(String nome) {
            this.nome = nome;
    }

        public String getAno() {
            return ano;
    }

        public void setAno(String ano) {
            this.ano = ano;
    }

        public String getEditora() {
            return editora;
    }

        public void setEditora(String editora) {
            this.editora = editora;
    }

        public int getNumeroautor() {
            return numeroautor;
    }

        public void setNumeroautor(int numeroautor) {
            this.numeroautor = numeroautor;
    }

        public int getNumerogenero() {
            return numerogenero;
    }

        public void setNumerogenero(int numerogenero) {
            this.numerogenero = numerogenero;
    }
}
