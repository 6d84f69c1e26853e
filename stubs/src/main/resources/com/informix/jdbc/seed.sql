-- Seed of the stand-in Informix database (see IfxDriver): one institution, its language and
-- country, and the database properties the start path reads. A login the database does not know
-- is registered when it connects (IfxProcedures.register) and works for this institution.

INSERT INTO jezik (oznJezik, nazJezik, defJezik, rbr) VALUES ('hr', 'hrvatski', 'D', 1);
INSERT INTO jezik (oznJezik, nazJezik, defJezik, rbr) VALUES ('en', 'engleski', 'N', 2);

INSERT INTO drzava (oznDrzava, nazDrzava) VALUES ('HR', 'Hrvatska');

INSERT INTO orgJed (sifOrgJed, kratOrgJed, oznDrzava, aktivna) VALUES (1, 'OGLEDNA', 'HR', 'D');
INSERT INTO nazOrgJed (sifOrgJed, oznJezik, oznPadez, nazOrgJed) VALUES (1, 'hr', 'no', 'Ogledna ustanova');
INSERT INTO nazOrgJed (sifOrgJed, oznJezik, oznPadez, nazOrgJed) VALUES (1, 'en', 'no', 'Sample institution');
INSERT INTO admParamVU (sifVU, AAIenabled, AAIAuthEnabled, aktivanVU) VALUES (1, 'N', 'N', 'D');

INSERT INTO sysusers (username, usertype, priority) VALUES ('informix', 'D', 9);

-- T: a test database; D: the program is not updated from the database
INSERT INTO _property (propertyName, propertyValue) VALUES ('database.warningLevel', 'T');
INSERT INTO _property (propertyName, propertyValue) VALUES ('country', 'HR');
INSERT INTO _property (propertyName, propertyValue) VALUES ('version.upgrade', 'D');
INSERT INTO _property (propertyName, propertyValue) VALUES ('database.useTxTimestamp', '0');
INSERT INTO _property (propertyName, propertyValue) VALUES ('database.useTxTerminator', '0');
INSERT INTO _property (propertyName, propertyValue) VALUES ('database.useReplication', '0');
INSERT INTO _property (propertyName, propertyValue) VALUES ('database.useExtendedErrorMessages', '0');
-- the user-management service of the password change (standin.usermanagement.UserManagementServer)
INSERT INTO _property (propertyName, propertyValue) VALUES ('userManagementService.URL', 'http://localhost:18089/services/services');
