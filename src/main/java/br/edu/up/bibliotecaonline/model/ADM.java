package br.edu.up.bibliotecaonline.model;

/**
 * The pair typed on the admin login screen.
 */
public class ADM {

        private String cpf;
        private String senha;

        public void setCpf(String cpf) {
            this.cpf = cpf;
    }

        public void setSenha(String senha) {
            this.senha = senha;
    }
}
