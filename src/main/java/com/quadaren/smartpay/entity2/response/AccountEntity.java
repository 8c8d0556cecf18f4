/*
 * Stores one account record as a Realm object with thirteen string fields, keyed by id, which can
 * also be Java-serialized. Each public getter and setter goes only through the matching realmGet$
 * or realmSet$ method, and on a plain instance those read and write the private fields. equals,
 * hashCode and toString in turn read only through the getters, so whatever supplies the realmGet$
 * values also decides equality, hashing and printing. Setters return this for chaining, and no
 * value is validated or converted.
 */
package com.quadaren.smartpay.entity2.response;

import io.realm.AccountEntityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Extending RealmObject lets Realm store instances, and Serializable lets them also pass through
 * Java object streams.
 */
public class AccountEntity extends RealmObject implements AccountEntityRealmProxyInterface, Serializable {
    /**
     * Realm uses id as the primary key, so stored accounts need distinct ids; equals and hashCode
     * still treat id like every other field rather than comparing it alone.
     */
    @PrimaryKey
    private String id;
    private String name;
    private String avatar;
    private String cellphone;
    private String ctime;
    /**
     * Like every field here, deleted, status and version are strings, so equals compares their
     * exact text and a null differs from an empty string.
     */
    private String deleted;
    private String email;
    private String gender;
    private String mtime;
    private String original_pwd;
    private String password;
    private String status;
    private String version;

    /**
     * Has no arguments, as Realm needs to create instances; a plain new AccountEntity() is not a
     * RealmObjectProxy, so the check is skipped and all fields start null.
     */
    public AccountEntity()
    {
        // Realm-generated proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each setter forwards to its realmSet$ method instead of assigning the field, so an override
     * of realmSet$ also catches calls made through the public setter, then returns this for
     * chaining.
     */
    public AccountEntity setAvatar(String avatar) {
        realmSet$avatar(avatar);
        return this;
    }

    public AccountEntity setCellphone(String cellphone) {
        realmSet$cellphone(cellphone);
        return this;
    }

    public AccountEntity setCtime(String ctime) {
        realmSet$ctime(ctime);
        return this;
    }

    public AccountEntity setDeleted(String deleted) {
        realmSet$deleted(deleted);
        return this;
    }

    public AccountEntity setEmail(String email) {
        realmSet$email(email);
        return this;
    }

    public AccountEntity setGender(String gender) {
        realmSet$gender(gender);
        return this;
    }

    public AccountEntity setId(String id) {
        realmSet$id(id);
        return this;
    }

    public AccountEntity setMtime(String mtime) {
        realmSet$mtime(mtime);
        return this;
    }

    public AccountEntity setName(String name) {
        realmSet$name(name);
        return this;
    }

    public AccountEntity setOriginal_pwd(String original_pwd) {
        realmSet$original_pwd(original_pwd);
        return this;
    }

    public AccountEntity setPassword(String password) {
        realmSet$password(password);
        return this;
    }

    public AccountEntity setStatus(String status) {
        realmSet$status(status);
        return this;
    }

    public AccountEntity setVersion(String version) {
        realmSet$version(version);
        return this;
    }

    /**
     * Lists all thirteen fields through the getters in an order that differs from their
     * declaration: name first, then the others alphabetically, so id comes after gender.
     */
    public String toString()
    {
        return "AccountEntity(name=" + getName() + ", avatar=" + getAvatar() + ", cellphone=" + getCellphone() + ", ctime=" + getCtime() + ", deleted=" + getDeleted() + ", email=" + getEmail() + ", gender=" + getGender() + ", id=" + getId() + ", mtime=" + getMtime() + ", original_pwd=" + getOriginal_pwd() + ", password=" + getPassword() + ", status=" + getStatus() + ", version=" + getVersion() + ")";
    }

    /**
     * Accepts any AccountEntity, subclasses included; equals asks the other object, so an
     * overriding subclass can refuse equality and keep it symmetric.
     */
    protected boolean canEqual(Object other)
    {
        return other instanceof AccountEntity;
    }

    /**
     * Compares the same thirteen fields, in the toString order and through the getters, with null
     * equal only to null, returning false at the first difference; id counts no more than any
     * other field.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AccountEntity)) return false;
        AccountEntity other = (AccountEntity)o;
        if (!other.canEqual(this)) return false;
        Object this$name = getName();
        Object other$name = other.getName();

        if (this$name == null ? other$name !=
                null : !this$name.equals(other$name))
        {
            return false;
        }

        Object this$avatar = getAvatar();
        Object other$avatar = other.getAvatar();

        if (this$avatar == null ? other$avatar !=
                null : !this$avatar.equals(other$avatar))
        {
            return false;
        }

        Object this$cellphone = getCellphone();
        Object other$cellphone = other.getCellphone();

        if (this$cellphone == null ? other$cellphone !=
                null : !this$cellphone.equals(other$cellphone))
        {
            return false;
        }

        Object this$ctime = getCtime();
        Object other$ctime = other.getCtime();

        if (this$ctime == null ? other$ctime !=
                null : !this$ctime.equals(other$ctime))
        {
            return false;
        }

        Object this$deleted = getDeleted();
        Object other$deleted = other.getDeleted();

        if (this$deleted == null ? other$deleted !=
                null : !this$deleted.equals(other$deleted))
        {
            return false;
        }

        Object this$email = getEmail();
        Object other$email = other.getEmail();

        if (this$email == null ? other$email !=
                null : !this$email.equals(other$email))
        {
            return false;
        }

        Object this$gender = getGender();
        Object other$gender = other.getGender();

        if (this$gender == null ? other$gender !=
                null : !this$gender.equals(other$gender))
        {
            return false;
        }

        Object this$id = getId();
        Object other$id = other.getId();

        if (this$id == null ? other$id !=
                null : !this$id.equals(other$id))
        {
            return false;
        }

        Object this$mtime = getMtime();
        Object other$mtime = other.getMtime();

        if (this$mtime == null ? other$mtime !=
                null : !this$mtime.equals(other$mtime))
        {
            return false;
        }

        Object this$original_pwd = getOriginal_pwd();
        Object other$original_pwd = other.getOriginal_pwd();

        if (this$original_pwd == null ? other$original_pwd !=
                null : !this$original_pwd.equals(other$original_pwd))
        {
            return false;
        }

        Object this$password = getPassword();
        Object other$password = other.getPassword();

        if (this$password == null ? other$password !=
                null : !this$password.equals(other$password))
        {
            return false;
        }

        Object this$status = getStatus();
        Object other$status = other.getStatus();

        if (this$status == null ? other$status !=
                null : !this$status.equals(other$status))
        {
            return false;
        }

        Object this$version = getVersion();
        Object other$version = other.getVersion();

        // version, the last field, gives the result directly.
        return this$version == null ? other$version == null : this$version.equals(other$version);
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 59 and adding each hash or 43
     * for null, so equal accounts hash alike; with name and avatar null the running value is 102
     * after name and 6061 after avatar, and int overflow wraps silently over the thirteen fields.
     */
    public int hashCode()
    {
        int result = 1;
        Object $name = getName();
        result = result * 59 + ($name == null ? 43 : $name.hashCode());

        Object $avatar = getAvatar();
        result = result * 59 + ($avatar == null ? 43 : $avatar.hashCode());

        Object $cellphone = getCellphone();
        result = result * 59 + ($cellphone == null ? 43 : $cellphone.hashCode());

        Object $ctime = getCtime();
        result = result * 59 + ($ctime == null ? 43 : $ctime.hashCode());

        Object $deleted = getDeleted();
        result = result * 59 + ($deleted == null ? 43 : $deleted.hashCode());

        Object $email = getEmail();
        result = result * 59 + ($email == null ? 43 : $email.hashCode());

        Object $gender = getGender();
        result = result * 59 + ($gender == null ? 43 : $gender.hashCode());

        Object $id = getId();
        result = result * 59 + ($id == null ? 43 : $id.hashCode());

        Object $mtime = getMtime();
        result = result * 59 + ($mtime == null ? 43 : $mtime.hashCode());

        Object $original_pwd = getOriginal_pwd();
        result = result * 59 + ($original_pwd == null ? 43 : $original_pwd.hashCode());

        Object $password = getPassword();
        result = result * 59 + ($password == null ? 43 : $password.hashCode());

        Object $status = getStatus();
        result = result * 59 + ($status == null ? 43 : $status.hashCode());

        Object $version = getVersion();
        result = result * 59 + ($version == null ? 43 : $version.hashCode());

        return result;
    }

    /**
     * Getters return realmGet$ results rather than the fields, so the value seen comes from
     * whichever realmGet$ implementation the runtime object has.
     */
    public String getName()
    {
        return realmGet$name();
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public String getCellphone() {
        return realmGet$cellphone();
    }

    public String getCtime() {
        return realmGet$ctime();
    }

    public String getDeleted() {
        return realmGet$deleted();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getGender() {
        return realmGet$gender();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getMtime() {
        return realmGet$mtime();
    }

    public String getOriginal_pwd() {
        return realmGet$original_pwd();
    }

    public String getPassword() {
        return realmGet$password();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public String getVersion() {
        return realmGet$version();
    }

    /**
     * On this class each realmGet$ returns its field as is; these are the only methods here that
     * read the private fields.
     */
    public String realmGet$avatar() {
        return this.avatar;
    }

    public String realmGet$cellphone() {
        return this.cellphone;
    }

    public String realmGet$ctime() {
        return this.ctime;
    }

    public String realmGet$deleted() {
        return this.deleted;
    }

    public String realmGet$email() {
        return this.email;
    }

    public String realmGet$gender() {
        return this.gender;
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$mtime() {
        return this.mtime;
    }

    public String realmGet$name() {
        return this.name;
    }

    public String realmGet$original_pwd() {
        return this.original_pwd;
    }

    public String realmGet$password() {
        return this.password;
    }

    public String realmGet$status() {
        return this.status;
    }

    public String realmGet$version() {
        return this.version;
    }

    /**
     * Each realmSet$ only assigns its field and returns nothing; the public setters wrap them to
     * add chaining.
     */
    public void realmSet$avatar(String string) {
        this.avatar = string;
    }

    public void realmSet$cellphone(String string) {
        this.cellphone = string;
    }

    public void realmSet$ctime(String string) {
        this.ctime = string;
    }

    public void realmSet$deleted(String string) {
        this.deleted = string;
    }

    public void realmSet$email(String string) {
        this.email = string;
    }

    public void realmSet$gender(String string) {
        this.gender = string;
    }

    public void realmSet$id(String string) {
        this.id = string;
    }

    public void realmSet$mtime(String string) {
        this.mtime = string;
    }

    public void realmSet$name(String string) {
        this.name = string;
    }

    public void realmSet$original_pwd(String string) {
        this.original_pwd = string;
    }

    public void realmSet$password(String string) {
        this.password = string;
    }

    public void realmSet$status(String string) {
        this.status = string;
    }

    public void realmSet$version(String string) {
        this.version = string;
    }
}
