package br.edu.up.bibliotecaonline.model;

import java.io.Serializable;

/**
 * Serializable so an author can travel as the "Autor" Intent extra. The age is kept as text.
 */
public class Autor implements Serializable {

        private int id;
        private String nome;
        private String idade;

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

        public String getIdade() {
            return idade;
    }

        public void setIdade(String idade) {
            this.idade = idade;
    }
}
