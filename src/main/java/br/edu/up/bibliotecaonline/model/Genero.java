package br.edu.up.bibliotecaonline.model;

import java.io.Serializable;

/**
 * Serializable so a genre can travel as the "Genero" Intent extra.
 */
public class Genero implements Serializable {

        private int id;
        private String nome;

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
}
