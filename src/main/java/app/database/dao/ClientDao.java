/*
 * Declares storing one client record and reading the stored one back.
 */
package app.database.dao;

import app.logistic.dto.ClientEntity;

public interface ClientDao {
    void insert(ClientEntity clientEntity);

    ClientEntity getClient();
}
