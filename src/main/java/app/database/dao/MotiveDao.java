/*
 * Declares lookup of one motive type by id, batch inserts of motives and motive types, and
 * clearing of both tables.
 */
package app.database.dao;

import app.logistic.dto.MotiveEntity;
import app.logistic.dto.MotiveTypeEntity;

import java.util.List;

public interface MotiveDao {
    MotiveTypeEntity getMotiveTypeById(int id);
    void insertMotiveTypes(List<MotiveTypeEntity> motiveTypes);
    void insertMotives(List<MotiveEntity> motiveEntities);

    void deleteMotiveTypes();
    void deleteMotives();
}
