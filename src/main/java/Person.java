/**
 * One person of OutputExportBean's table.
 */
public class Person {

	private String firstName;
	private String lastName;
	private String phone;
	private String email;
	private int age;

	/**
	 * Stores the values as given, unchecked: any string may be null and age may be any int, even a
	 * negative one.
	 */
	public Person(String firstName, String lastName, String phone, String email, int age) {
		this.firstName = firstName;
		this.lastName = lastName;
		this.phone = phone;
		this.email = email;
		this.age = age;
	}

	/**
	 * Getters only; the class has no setters, so a person stays as it was built.
	 */
	public String getFirstName() {return firstName;}
	public String getLastName() {return lastName;}
	public String getPhone() {return phone;}
	public String getEmail() {return email;}
	public int getAge() {return age;}
}
