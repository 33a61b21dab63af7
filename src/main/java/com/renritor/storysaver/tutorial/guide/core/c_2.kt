package e.a.a

typealias c_2 = com.renritor.storysaver.tutorial.guide.core.TutorialHelper
