/*
 * Serializable holder for one user's name, password, description, role name and audit name. The
 * constructors chain downward: the no-argument one gives an empty username and password, the
 * two-argument one adds an empty description and role, and only the five-argument one sets the
 * audit name, which otherwise stays null.
 */
package hr.fer.zpm.db.app.enterprise.data;

import java.io.Serializable;

public class UserData implements Serializable {
  
  private String username; 
  private String password;
  private String desc; 
  private String rolename;
  private String userAuditName; 
  
  public UserData() {
    this("", "");
  }
  
  public UserData(String username, String password) {
    this(username, password, "", "");
  }
  
  public UserData(String username, String password, String desc, String rolename) {
    this.username = username; 
    this.password = password;
    this.desc = desc; 
    this.rolename = rolename;
  }
  
  public UserData(String username, String password, String desc, String rolename, String userAuditName) {
    this.username = username; 
    this.password = password;
    this.desc = desc; 
    this.rolename = rolename;
    this.userAuditName = userAuditName;
  }
  
  /**
   * Username and password have no setters, so they are fixed once built; description and role name
   * can be changed.
   */
  public String getUsername() {
    return this.username;
  }
  
  public String getPassword() {
    return this.password;
  }
  
  public void setDescription(String desc) {
    this.desc = desc;
  }
  
  public String getDescription() {
    return this.desc;
  }
  
  public void setRolename(String rolename) {
    this.rolename = rolename;
  }
  
  public String getRolename() {
    return this.rolename;
  }
  
  public String getUserAuditName() {
    return this.userAuditName;
  }
}
