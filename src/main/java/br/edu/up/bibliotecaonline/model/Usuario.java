/*
 * Holds one reader's record as UsuarioDAO and Banco return it: the id the store assigned, name,
 * cpf, email and password, each behind a getter and setter pair. The tests show that the stored
 * password differs from the text the reader typed.
 */
package br.edu.up.bibliotecaonline.model;

/**
 * A reader, found by cpf; the cpf is kept as text.
 */
public class Usuario {

        private int id;
        private String nome;
        private String cpf;
        private String email;
        private String senha;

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

        public String getCpf() {
            return cpf;
    }

        public void setCpf(String cpf) {
            this.cpf = cpf;
    }

        public String getEmail() {
            return email;
    }

        public void setEmail(String email) {
            this.email = email;
    }

        public String getSenha() {
            return senha;
    }

        public void setSenha(String senha) {
            this.senha = senha;
    }
}
