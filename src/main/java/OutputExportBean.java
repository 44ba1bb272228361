/*
 * Holds a UIData component reference through its property pair, and a fixed array of Person rows
 * that getPersons hands out. The array comes from the static factory and is built once per bean
 * instance.
 */
import javax.faces.component.UIData;

public class OutputExportBean {
	
	private UIData uiData;

	public void setUiData(UIData uiData) {this.uiData = uiData;}
	public UIData getUiData() {return uiData;}

	/**
	 * Each call builds a new array of seventeen rows, so no two callers share one; the last
	 * constructor argument climbs by one per row, from 20 to 36.
	 */
	public static Person[] buildPersonList() {
		Person[] personsList = { new Person("Mary",		"Smith",		"555-2629",	"user01@example.com",	20),
								 new Person("James",	"Johnson",		"555-3318",	"user02@example.com",	21),
								 new Person("Patricia",	"Williams",		"555-3702",	"user03@example.com",	22),
								 new Person("John",		"Jones",		"555-6589",	"user04@example.com",	23),
								 new Person("Linda",	"Brown",		"555-4736",	"user05@example.com",	24),
								 new Person("Robert",	"Davis",		"555-9732",	"user06@example.com",	25),
								 new Person("Barbara",	"Miller",		"555-4660",	"user07@example.com",	26),
								 new Person("Michael",	"Wilson",		"555-1236",	"user08@example.com",	27),
								 new Person("Elizabeth","Moore",		"555-6653",	"user09@example.com",	28),
								 new Person("William",	"Taylor",		"555-1481",	"user10@example.com",	29),
								 new Person("David",	"Garcia",		"555-1717",	"user11@example.com",	30),
								 new Person("Maria",	"Jackson",		"555-8414",	"user12@example.com",	31),
								 new Person("Richard",	"White",		"555-1887",	"user13@example.com",	32),
								 new Person("Susan",	"Harris",		"555-9209",	"user14@example.com",	33),
								 new Person("Charles",	"Thompson",		"555-2040",	"user15@example.com",	34),
								 new Person("Margaret",	"Martinez",		"555-9976",	"user16@example.com",	35),
								 new Person("Edward",	"Phillips",		"555-1325",	"user17@example.com",	36)
							   };
		return personsList;
	}

	/**
	 * The field initializer runs at construction, so each bean gets its own array; getPersons
	 * returns that same array, so changes to its elements show on later calls.
	 */
	private Person[] persons = buildPersonList();
	public Person[] getPersons() {return persons;}
}
